package jp.co.bravoro.alligatorxx.scene.app.entity;

/**
 * A server the app can connect to: its name, the API URL and the resource URL.
 */
public class Server {
    public final String name;
    public final String url;
    public final String resourceUrl;

    public Server(String name, String url, String resourceUrl) {
        this.name = name;
        this.url = url;
        this.resourceUrl = resourceUrl;
    }
}
