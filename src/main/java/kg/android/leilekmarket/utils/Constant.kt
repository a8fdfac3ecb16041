/*
 * Gathers app-wide constants in one companion object, read as Constant.NAME: request codes, the
 * preferences file name, paging and slider settings, language codes, screen tags and server
 * addresses.
 */
package kg.android.leilekmarket.utils

class Constant {
    companion object{
        /**
         * The request codes are distinct so that each returned result can be matched to the
         * request that started it.
         */
        const val LOCATION_REQUEST = 101
        const val CHOOSE_REQUEST_CODE = 102
        const val UPDATE_REQUEST_CODE = 103
        const val GOOGLE_REQUEST_CODE = 104

        const val PLAY_LINK = "http://play.google.com/store/apps/details?id=kg.android.leilekmarket"

        const val PREF_NAME = "user_settings"

        const val SLIDER_PERIOD = 5000L
        const val PAGE_SIZE = 10
        const val IMAGE_COUNT = 5

        const val LANG_RU = "ru"
        const val LANG_KY = "ky"

        const val ABOUT_INFO = "info"
        const val INSTRUCT_INFO = "instruction"
        const val MAIN = "main"
        const val FAVORITE = "favorite"
        const val PROFILE = "profile"
        const val SETTINGS = "settings"

        const val WHATS_APP_API = "https://api.whatsapp.com/send?phone="
        const val MAIN_URL = "http://203.0.113.10:5000/api/v1/"
    }
}
