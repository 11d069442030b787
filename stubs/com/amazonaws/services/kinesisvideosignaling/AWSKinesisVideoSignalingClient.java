// Stand-in for com.amazonaws.services.kinesisvideosignaling.AWSKinesisVideoSignalingClient of
// aws-android-sdk-kinesisvideo-signaling (not in the merged library jar). Only GetIceServerConfig
// is served: a SigV4-signed JSON POST to the channel's HTTPS data endpoint.
package com.amazonaws.services.kinesisvideosignaling;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonWebServiceClient;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.DefaultRequest;
import com.amazonaws.auth.AWS4Signer;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.http.HttpMethodName;
import com.amazonaws.regions.Region;
import com.amazonaws.services.kinesisvideosignaling.model.GetIceServerConfigRequest;
import com.amazonaws.services.kinesisvideosignaling.model.GetIceServerConfigResult;
import com.amazonaws.services.kinesisvideosignaling.model.IceServer;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public class AWSKinesisVideoSignalingClient extends AmazonWebServiceClient {
    private final AWSCredentials credentials;
    private Region region;

    public AWSKinesisVideoSignalingClient(AWSCredentials credentials) {
        super(new ClientConfiguration());
        this.credentials = credentials;
    }

    @Override
    public void setRegion(Region region) {
        super.setRegion(region);
        this.region = region;
    }

    public Region getRegion() {
        return region;
    }

    /**
     * The call is sent in one attempt, with no retries and without the ClientConfiguration's
     * timeouts or proxy, unlike the SDK's client.
     */
    public GetIceServerConfigResult getIceServerConfig(GetIceServerConfigRequest request) {
        try {
            JSONObject body = new JSONObject();
            body.put("ChannelARN", request.getChannelARN());
            if (request.getClientId() != null) body.put("ClientId", request.getClientId());
            if (request.getService() != null) body.put("Service", request.getService());
            if (request.getUsername() != null) body.put("Username", request.getUsername());
            byte[] content = body.toString().getBytes(StandardCharsets.UTF_8);

            DefaultRequest<GetIceServerConfigRequest> signed = new DefaultRequest<>(request, "kinesisvideo");
            signed.setHttpMethod(HttpMethodName.POST);
            signed.setEndpoint(URI.create(getEndpoint()));
            signed.setResourcePath("/v1/get-ice-server-config");
            signed.addHeader("Content-Type", "application/json");
            signed.addHeader("Content-Length", String.valueOf(content.length));
            signed.setContent(new ByteArrayInputStream(content));
            AWS4Signer signer = new AWS4Signer();
            signer.setServiceName(getServiceName());
            if (region != null) signer.setRegionName(region.getName());
            signer.sign(signed, credentials);

            String base = getEndpoint().endsWith("/") ? getEndpoint().substring(0, getEndpoint().length() - 1) : getEndpoint();
            HttpURLConnection connection = (HttpURLConnection) new URL(base + "/v1/get-ice-server-config").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            for (Map.Entry<String, String> header : signed.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(content);
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            if (in != null) {
                byte[] chunk = new byte[4096];
                int n;
                while ((n = in.read(chunk)) > 0) buffer.write(chunk, 0, n);
                in.close();
            }
            String text = buffer.toString("UTF-8");
            // An error status gives an AmazonClientException with the status and raw body only in
            // its message, unlike the SDK, which throws an AmazonServiceException (or a subclass
            // for known codes) with the status code and error code set as fields.
            if (status >= 400) {
                throw new AmazonClientException("GetIceServerConfig failed with HTTP " + status + ": " + text);
            }

            List<IceServer> servers = new ArrayList<>();
            JSONArray list = new JSONObject(text).optJSONArray("IceServerList");
            if (list != null) {
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    IceServer server = new IceServer();
                    List<String> uris = new ArrayList<>();
                    JSONArray uriArray = item.optJSONArray("Uris");
                    if (uriArray != null) {
                        for (int j = 0; j < uriArray.length(); j++) uris.add(uriArray.getString(j));
                    }
                    server.setUris(uris);
                    server.setUsername(item.optString("Username", null));
                    server.setPassword(item.optString("Password", null));
                    server.setTtl(item.has("Ttl") ? item.getInt("Ttl") : null);
                    servers.add(server);
                }
            }
            GetIceServerConfigResult result = new GetIceServerConfigResult();
            result.setIceServerList(servers);
            return result;
        } catch (AmazonClientException e) {
            throw e;
        } catch (Exception e) {
            throw new AmazonClientException("GetIceServerConfig failed", e);
        }
    }
}
