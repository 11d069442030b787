/*
 * Defines the typed errors raised for failed API responses. GlobalResponseInterceptor throws a
 * matching subclass for each error result code, and the sealed hierarchy lets callers branch on
 * them exhaustively. No class here carries a message or any data.
 */
package jp.co.bravoro.alligatorxx.modules.net

import java.io.IOException

/**
 * Subclassing IOException lets an OkHttp interceptor throw these out of a request as I/O failures.
 */
sealed class ApiException : IOException() {
    class MaintenanceException : ApiException()
    class VersionUpException : ApiException()
    class UnauthorizedException : ApiException()
    class NeedImageUploadException : ApiException()
    class FailureException : ApiException()
    class UserNotFoundException : ApiException()
    class BlockException : ApiException()
    class BreedingLimitException : ApiException()
    class MatchLimitException : ApiException()
    class MatchEmptyException : ApiException()
    class BadMailAddressException : ApiException()
    class UserExistedException : ApiException()
    class MatchEvaluatedException : ApiException()
    class InvalidAuthCodeException : ApiException()
    class BanException : ApiException()
    class LoginFailureException : ApiException()
    class InvalidPasswordException : ApiException()
    class CantSendUserException : ApiException()
    class BredException : ApiException()
    class MessageCantBeSentException : ApiException()
    class NewAppInductionException : ApiException()

    /**
     * Call errors sit under their own sealed class, so one catch or when branch can handle the
     * whole group.
     */
    sealed class Call : ApiException() {
        class SessionClosedException : Call()
        class RetrieveChannelFailedException : Call()
        class BusyException : Call()
        class UndeliverableException : Call()
    }
}
