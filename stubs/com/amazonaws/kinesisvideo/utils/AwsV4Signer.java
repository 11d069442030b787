// Stand-in for com.amazonaws.kinesisvideo.utils.AwsV4Signer of the AWS Kinesis Video Streams WebRTC
// Android sample (not published on any registry): presigns the signalling WebSocket URI with
// AWS Signature Version 4 (query-string authentication).
package com.amazonaws.kinesisvideo.utils;

import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds the presigned URI from the host and path of wssUri and the query of uri. The TreeMap
 * sorts every parameter into the canonical query. The canonical request signs only the host
 * header, with the hash of an empty body. The signing key comes from chained HMACs over the date,
 * region, service and aws4_request, and the signature is appended last as X-Amz-Signature.
 */
public final class AwsV4Signer {
    private static final String ALGORITHM = "AWS4-HMAC-SHA256";
    private static final String SERVICE = "kinesisvideo";

    private AwsV4Signer() {
    }

    /** The older form that the call module's KinesisVideoStreamService calls: signed at the present time. */
    public static URI sign(URI uri, String accessKey, String secretKey, String sessionToken,
                           URI wssUri, String region) {
        return sign(uri, accessKey, secretKey, sessionToken, wssUri, region, System.currentTimeMillis());
    }

    public static URI sign(URI uri, String accessKey, String secretKey, String sessionToken,
                           URI wssUri, String region, long dateMilli) {
        String amzDate = format("yyyyMMdd'T'HHmmss'Z'", dateMilli);
        String dateStamp = format("yyyyMMdd", dateMilli);
        String scope = dateStamp + "/" + region + "/" + SERVICE + "/aws4_request";
        String host = wssUri.getPort() < 0 ? wssUri.getHost() : wssUri.getHost() + ":" + wssUri.getPort();

        Map<String, String> query = new TreeMap<>();
        String rawQuery = uri.getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int i = pair.indexOf('=');
                if (i < 0) continue;
                query.put(pair.substring(0, i), encode(decode(pair.substring(i + 1))));
            }
        }
        query.put("X-Amz-Algorithm", ALGORITHM);
        query.put("X-Amz-Credential", encode(accessKey + "/" + scope));
        query.put("X-Amz-Date", amzDate);
        query.put("X-Amz-Expires", "299");
        query.put("X-Amz-SignedHeaders", "host");
        if (sessionToken != null && !sessionToken.isEmpty()) {
            query.put("X-Amz-Security-Token", encode(sessionToken));
        }

        StringBuilder canonicalQuery = new StringBuilder();
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (canonicalQuery.length() > 0) canonicalQuery.append('&');
            canonicalQuery.append(e.getKey()).append('=').append(e.getValue());
        }
        String path = wssUri.getRawPath() == null || wssUri.getRawPath().isEmpty() ? "/" : wssUri.getRawPath();
        String canonicalRequest = "GET\n" + path + "\n" + canonicalQuery + "\nhost:" + host + "\n\nhost\n"
                + hex(sha256(""));
        String stringToSign = ALGORITHM + "\n" + amzDate + "\n" + scope + "\n" + hex(sha256(canonicalRequest));

        byte[] key = hmac(("AWS4" + secretKey).getBytes(StandardCharsets.UTF_8), dateStamp);
        key = hmac(key, region);
        key = hmac(key, SERVICE);
        key = hmac(key, "aws4_request");
        String signature = hex(hmac(key, stringToSign));

        return URI.create(wssUri.getScheme() + "://" + host + path + "?" + canonicalQuery
                + "&X-Amz-Signature=" + signature);
    }

    private static String format(String pattern, long millis) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String s) {
        try {
            return java.net.URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] sha256(String s) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hmac(byte[] key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
