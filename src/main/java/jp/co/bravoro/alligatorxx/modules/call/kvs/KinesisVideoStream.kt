/*
 * Obtains connection details for an Amazon Kinesis Video Streams signaling channel: a SigV4-signed
 * WebSocket URI and the channel's ICE server list. getSignedUri exchanges the caller's Cognito
 * identity ID and token for session credentials, stores the provider in a field, looks up the
 * channel's WSS endpoint and signs a URI for it. getIceServers reuses that stored provider to find
 * the HTTPS endpoint and query ICE servers, so it relies on getSignedUri having run first.
 * Failures on the signed-URI path surface as KinesisVideoStreamException, while the ICE path
 * returns an empty list.
 */
package jp.co.bravoro.alligatorxx.modules.call.kvs

import com.amazonaws.auth.AWSSessionCredentials
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.kinesisvideo.utils.AwsV4Signer
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.kinesisvideo.AWSKinesisVideoClient
import com.amazonaws.services.kinesisvideo.model.ChannelRole
import com.amazonaws.services.kinesisvideo.model.GetSignalingChannelEndpointRequest
import com.amazonaws.services.kinesisvideo.model.ResourceEndpointListItem
import com.amazonaws.services.kinesisvideo.model.SingleMasterChannelEndpointConfiguration
import com.amazonaws.services.kinesisvideosignaling.AWSKinesisVideoSignalingClient
import com.amazonaws.services.kinesisvideosignaling.model.GetIceServerConfigRequest
import com.amazonaws.services.kinesisvideosignaling.model.IceServer

import java.net.URI

import javax.inject.Inject

import jp.co.bravoro.alligatorxx.App
import jp.co.bravoro.alligatorxx.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONException

class KinesisVideoStream @Inject constructor() {

    /**
     * Loaded at construction from the release configuration resource under the "KVS" name; the
     * pool ID and region are both read from its CredentialsProvider.CognitoIdentity.KVS object.
     */
    private var awsConfiguration: AWSConfiguration = AWSConfiguration(
        App.getInstance().applicationContext,
        R.raw.awsconfiguration_release, "KVS"
    )

    /**
     * Null until getSignedUri assigns it; each getSignedUri call replaces it with a provider built
     * from the latest identity and token.
     */
    private var credentialsProvider: CognitoCachingCredentialsProvider? = null

    /**
     * Wraps the identity ID and token in a developer-authenticated provider so the caching
     * provider can exchange them for session credentials; the Cognito region is fixed to
     * AP_NORTHEAST_1 whatever region the configuration names.
     */
    private fun createCognitoCachingCredentialsProvider(identityId: String, token: String): CognitoCachingCredentialsProvider {
        val poolId: String = try {
            awsConfiguration
                .optJsonObject("CredentialsProvider")
                .optJSONObject("CognitoIdentity")
                ?.optJSONObject("KVS")
                ?.getString("PoolId").toString()
        } catch (e: JSONException) {
            throw KinesisVideoStreamException("AWSConfiguration parse error")
        }
        val customDeveloperProvider = DeveloperAuthenticationProvider(null, poolId,
            Regions.AP_NORTHEAST_1,
            identityId,
            token
        )
        return CognitoCachingCredentialsProvider(
            App.getInstance().applicationContext, customDeveloperProvider, Regions.AP_NORTHEAST_1)
    }

    /**
     * The endpoint region and the signing region both come from the configuration, and the client
     * uses the shared provider for credentials.
     */
    private fun createKinesisVideoClient(): AWSKinesisVideoClient {
        val client = AWSKinesisVideoClient(credentialsProvider)
        val region = getRegion()
        client.setRegion(Region.getRegion(region))
        client.signerRegionOverride = region
        client.setServiceNameIntern("kinesisvideo")
        return client
    }

    /**
     * Returns null when any object along the KVS path is absent; only a JSONException from
     * getString, such as a missing Region key, becomes KinesisVideoStreamException.
     */
    private fun getRegion(): String? {
        try {
            return awsConfiguration
                .optJsonObject("CredentialsProvider")
                .optJSONObject("CognitoIdentity")
                ?.optJSONObject("KVS")
                ?.getString("Region")
        } catch (e: JSONException) {
            throw KinesisVideoStreamException("Failed to get the Region.")
        }
    }

    suspend fun getSignedUri(
        isMaster: Boolean,
        identityId: String,
        token: String,
        channelArn: String,
        clientId: String? = null
    ): URI? = withContext(Dispatchers.IO) {
        // Reading credentials may contact Cognito, which is one reason the whole body runs on the
        // IO dispatcher.
        credentialsProvider = createCognitoCachingCredentialsProvider(identityId, token)
        val credentials: AWSSessionCredentials? = credentialsProvider?.credentials
        val credentialsNotNull = credentials ?: let {
            throw KinesisVideoStreamException("credentials is null")
        }
        val webSocketEndpoint = getWebSocketEndpoint(isMaster, channelArn)
        val endPointNotNull = webSocketEndpoint ?: let {
            throw KinesisVideoStreamException("websocketEndpoint is null")
        }

        // A master connects with only the channel ARN as a query parameter, while a viewer also
        // sends X-Amz-ClientId.
        val uri: URI = if (isMaster) {
            URI.create("$endPointNotNull?X-Amz-ChannelARN=$channelArn")
        } else {
            URI.create("$endPointNotNull?X-Amz-ChannelARN=$channelArn&X-Amz-ClientId=$clientId")
        }

        // The unsigned URI carries the query parameters and the bare endpoint supplies the host;
        // the signed URI returned here, stamped with the current wall-clock time, is the
        // coroutine's result.
        AwsV4Signer.sign(
            uri,
            credentialsNotNull.awsAccessKeyId,
            credentialsNotNull.awsSecretKey,
            credentialsNotNull.sessionToken,
            URI.create(endPointNotNull),
            getRegion()!!,
            System.currentTimeMillis()
        )
    }

    /**
     * Returns null rather than throwing when the list has no WSS entry; getSignedUri turns that
     * null into an exception.
     */
    private suspend fun getWebSocketEndpoint(isMaster: Boolean, channelArn: String): String? {
        val channelRole = if (isMaster) ChannelRole.MASTER else ChannelRole.VIEWER
        val client = createKinesisVideoClient()
        val resourceEndpointListItems = getEndpointListItems(client, channelRole, channelArn)
        val item = resourceEndpointListItems.firstOrNull{ el -> el.protocol == "WSS" }
        return item?.resourceEndpoint
    }

    private suspend fun getEndpointListItems(
        awsKinesisVideoClient: AWSKinesisVideoClient,
        role: ChannelRole,
        channelArn: String
    ) : List<ResourceEndpointListItem> = withContext(Dispatchers.IO) {
        val request = GetSignalingChannelEndpointRequest()
        try {
            // The response may list endpoints for both protocols; getWebSocketEndpoint keeps only
            // the WSS one.
            val singleMasterChannelEndpointConfiguration =
                SingleMasterChannelEndpointConfiguration()
                    .withProtocols("WSS", "HTTPS")
                    .withRole(role)

            request.apply{
                this.channelARN = channelArn
                this.singleMasterChannelEndpointConfiguration = singleMasterChannelEndpointConfiguration
            }
            val result = awsKinesisVideoClient.getSignalingChannelEndpoint(request)
            result.resourceEndpointList
        } catch (e: Exception) {
            // Any failure, including service and network errors, is rethrown with only its
            // localized message, so the original exception is not attached as a cause.
            throw KinesisVideoStreamException("Get Signaling Endpoint failed with Exception ${e.localizedMessage}")
        }
    }

    private fun createKinesisVideoSignalingClient(region: Region, endpoint: String): AWSKinesisVideoSignalingClient {
        // The client takes a credentials snapshot rather than the provider, so credentials are
        // read once when it is built; without a prior getSignedUri this passes null.
        val client = AWSKinesisVideoSignalingClient(credentialsProvider?.credentials)
        client.region = region
        client.setServiceNameIntern("kinesisvideo")
        client.endpoint = endpoint
        return client
    }

    suspend fun getIceServers(
        isMaster: Boolean,
        region: Region,
        channelArn: String,
        clientId: String? = null
    ): List<IceServer> = withContext(Dispatchers.IO) {
        try {

            val endpoint = getDataEndpoint(isMaster, channelArn)
            // A missing data endpoint becomes an empty endpoint string; any failure that follows
            // is caught below like every other exception.
            val signalingClient = createKinesisVideoSignalingClient(region, endpoint ?: "")
            val request = GetIceServerConfigRequest().withChannelARN(channelArn)

            // The client ID is added to the request only when it is non-null.
            clientId?.let {
                request.withClientId(it)
            }
            signalingClient.getIceServerConfig(request).iceServerList ?: listOf()
        } catch (e: Exception) {
            e.printStackTrace()
            //NOTE: エラーは呼び出し元に伝えずにDefaultのListを返す
            listOf()
        }
    }

    /**
     * Looks up the channel's HTTPS endpoint for the given role, which becomes the signaling
     * client's base address; any exception is printed and turned into null.
     */
    private fun getDataEndpoint(isMaster: Boolean, channelArn: String): String? {
        return try {
            val signalingClient = createKinesisVideoClient()
            val channelRole = if (isMaster) ChannelRole.MASTER else ChannelRole.VIEWER
            val result = signalingClient.getSignalingChannelEndpoint(
                GetSignalingChannelEndpointRequest()
                    .withChannelARN(channelArn)
                    .withSingleMasterChannelEndpointConfiguration(
                        SingleMasterChannelEndpointConfiguration()
                            .withProtocols("HTTPS")
                            .withRole(channelRole)
                    )
            )
            // A null endpoint list, or one without an HTTPS entry, also gives null.
            result.resourceEndpointList?.firstOrNull{ it.protocol == "HTTPS" }?.resourceEndpoint
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
