// Stand-in for com.amazonaws.services.kinesisvideo.AWSKinesisVideoClient of aws-android-sdk-kinesisvideo: the served
// version (2.16.13; the app was built with 2.81.0, which no registry serves) doesn't link against the served
// aws-android-sdk-core (its invoke reads AmazonWebServiceClient.timeOffset, which core 2.74.0 no longer has), so it is
// out of android-libs. Only GetSignalingChannelEndpoint is served, the operation that the call module calls: a
// SigV4-signed JSON POST (REST-JSON) to the client's endpoint, which setRegion takes from the SDK's regions.
package com.amazonaws.services.kinesisvideo;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.AmazonWebServiceClient;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.DefaultRequest;
import com.amazonaws.auth.AWS4Signer;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.http.HttpMethodName;
import com.amazonaws.services.kinesisvideo.model.GetSignalingChannelEndpointRequest;
import com.amazonaws.services.kinesisvideo.model.GetSignalingChannelEndpointResult;
import com.amazonaws.services.kinesisvideo.model.ResourceEndpointListItem;
import com.amazonaws.services.kinesisvideo.model.SingleMasterChannelEndpointConfiguration;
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

public class AWSKinesisVideoClient extends AmazonWebServiceClient {
    private final AWSCredentialsProvider credentialsProvider;

    public AWSKinesisVideoClient(AWSCredentialsProvider credentialsProvider) {
        super(new ClientConfiguration());
        this.credentialsProvider = credentialsProvider;
        setEndpoint("kinesisvideo.us-east-1.amazonaws.com");
    }

    /**
     * The call is sent in one attempt, with no retries and without the ClientConfiguration's
     * timeouts or proxy, unlike the SDK's client, which sends it through its own HTTP layer with
     * that configuration and its retry policy.
     */
    public GetSignalingChannelEndpointResult getSignalingChannelEndpoint(GetSignalingChannelEndpointRequest request) {
        try {
            JSONObject body = new JSONObject();
            if (request.getChannelARN() != null) body.put("ChannelARN", request.getChannelARN());
            SingleMasterChannelEndpointConfiguration configuration = request.getSingleMasterChannelEndpointConfiguration();
            if (configuration != null) {
                JSONObject single = new JSONObject();
                if (configuration.getProtocols() != null) single.put("Protocols", new JSONArray(configuration.getProtocols()));
                if (configuration.getRole() != null) single.put("Role", configuration.getRole());
                body.put("SingleMasterChannelEndpointConfiguration", single);
            }
            JSONObject answer = post(request, "/getSignalingChannelEndpoint", body);
            List<ResourceEndpointListItem> items = new ArrayList<>();
            JSONArray list = answer.optJSONArray("ResourceEndpointList");
            if (list != null) {
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    items.add(new ResourceEndpointListItem().withProtocol(item.optString("Protocol", null))
                            .withResourceEndpoint(item.optString("ResourceEndpoint", null)));
                }
            }
            GetSignalingChannelEndpointResult result = new GetSignalingChannelEndpointResult();
            result.setResourceEndpointList(items);
            return result;
        } catch (AmazonClientException e) {
            throw e;
        } catch (Exception e) {
            throw new AmazonClientException("GetSignalingChannelEndpoint failed", e);
        }
    }

    /** POSTs [body] to [path] of the endpoint, signed (SigV4) with the provider's credentials; gives the JSON answer. */
    private JSONObject post(GetSignalingChannelEndpointRequest request, String path, JSONObject body) throws Exception {
        byte[] content = body.toString().getBytes(StandardCharsets.UTF_8);
        DefaultRequest<GetSignalingChannelEndpointRequest> signed = new DefaultRequest<>(request, "kinesisvideo");
        signed.setHttpMethod(HttpMethodName.POST);
        signed.setEndpoint(URI.create(getEndpoint()));
        signed.setResourcePath(path);
        signed.addHeader("Content-Type", "application/json");
        signed.addHeader("Content-Length", String.valueOf(content.length));
        signed.setContent(new ByteArrayInputStream(content));
        AWS4Signer signer = new AWS4Signer();
        signer.setServiceName(getServiceNameIntern());
        if (getSignerRegionOverride() != null) signer.setRegionName(getSignerRegionOverride());
        else if (getRegions() != null) signer.setRegionName(getRegions().getName());
        signer.sign(signed, credentialsProvider.getCredentials());

        String base = getEndpoint().endsWith("/") ? getEndpoint().substring(0, getEndpoint().length() - 1) : getEndpoint();
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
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
        JSONObject answer = new JSONObject(buffer.size() == 0 ? "{}" : buffer.toString("UTF-8"));
        // Any status of 400 or more becomes a plain AmazonServiceException holding the status, the
        // code from __type or the x-amzn-ErrorType header, and the message; the SDK's client
        // instead throws the matching model exception, such as ResourceNotFoundException, for
        // known codes.
        if (status >= 400) {
            AmazonServiceException error = new AmazonServiceException(answer.optString("message", answer.optString("Message")));
            error.setStatusCode(status);
            error.setErrorCode(answer.optString("__type", connection.getHeaderField("x-amzn-ErrorType")));
            error.setServiceName("AWSKinesisVideo");
            throw error;
        }
        return answer;
    }
}
