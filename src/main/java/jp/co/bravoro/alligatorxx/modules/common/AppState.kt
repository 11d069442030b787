/*
 * Maps integer result codes to app states: get returns the constant whose value matches, so
 * get(12) gives UNAUTHORIZED_ACCESS, and any unknown code gives FAILURE.
 */
package jp.co.bravoro.alligatorxx.modules.common

enum class AppState(val value: Int) {
    SUCCESS(1), FAILURE(2), MAINTENANCE(8),
    VERSION_UP(11), UNAUTHORIZED_ACCESS(12),
    NEED_LOGIN(20),NEED_IMAGE_UPLOAD(21),
    INDUCTION(29);

    companion object{
        fun get(result: Int): AppState {
            val list = values()
            for (app in list) {
                if (app.value == result) {
                    return app
                }
            }
            return FAILURE
        }
    }
}
