/*
 * Supplies Cognito developer-authenticated identity credentials from an identity id and token
 * given at construction, rather than fetching new ones.
 */
package jp.co.bravoro.alligatorxx.modules.call.kvs

import com.amazonaws.auth.AWSAbstractCognitoDeveloperIdentityProvider
import com.amazonaws.regions.Regions

class DeveloperAuthenticationProvider(
    accountId: String?,
    identityPoolId: String?,
    regions: Regions?,
    private val cacheIdentityId: String,
    private val cacheToken: String,
) : AWSAbstractCognitoDeveloperIdentityProvider(accountId, identityPoolId, regions) {
    override fun getProviderName(): String {
        return "ninemonsters_kvs"
    }

    /**
     * Clears the current token, then stores the cached identity id and token, so every refresh
     * returns the same cached token.
     */
    override fun refresh(): String {
        setToken(null)
        update(cacheIdentityId, cacheToken)
        return token
    }
}
