/*
 * Stores session data and user settings in one private SharedPreferences file named by
 * Constant.PREF_NAME. Each setter writes through a single shared editor and commits synchronously,
 * while clearPreferences applies asynchronously. Getters fall back to defaults when a key is
 * absent.
 */
package kg.android.leilekmarket.utils.helpers

import android.content.Context
import android.content.SharedPreferences

import kg.android.leilekmarket.utils.Constant

class PreferencesHelper(context: Context) {

    private val pref: SharedPreferences = context.getSharedPreferences(Constant.PREF_NAME, Context.MODE_PRIVATE)
    /**
     * One editor is created per helper and reused, so pending edits from any setter go out with
     * the next commit or apply.
     */
    private val editor = pref.edit()

    companion object {
        private const val ACCESS_TOKEN = "accessToken"
        private const val REFRESH_TOKEN = "refreshToken"
        private const val USER_ID = "userId"
        private const val LANG = "lang"
        private const val WHATS_APP = "whatsApp"
        private const val NOTIF = "notification"
    }

    fun setAccessToken(access: String) {
        editor.putString(ACCESS_TOKEN, access)
        // commit writes to disk before returning and blocks the caller until it is done.
        editor.commit()
    }

    fun getAccessToken(): String? {
        return pref.getString(ACCESS_TOKEN, "")
    }

    fun setRefreshToken(refresh: String) {
        editor.putString(REFRESH_TOKEN, refresh)
        editor.commit()
    }

    fun getRefreshToken(): String? {
        return pref.getString(REFRESH_TOKEN, "")
    }

    fun setUserId(userId: Int) {
        editor.putInt(USER_ID, userId)
        editor.commit()
    }

    fun getUserId(): Int {
        // Zero is returned when no user id has been stored.
        return pref.getInt(USER_ID, 0)
    }

    fun setLang(lang: String) {
        editor.putString(LANG, lang)
        editor.commit()
    }

    fun getLang(): String? {
        // With no saved choice, the language defaults to Constant.LANG_KY.
        return pref.getString(LANG, Constant.LANG_KY)
    }

    fun setWhatsApp(whatsApp: String) {
        editor.putString(WHATS_APP, whatsApp)
        editor.commit()
    }

    fun getWhatsApp(): String? {
        return pref.getString(WHATS_APP, "")
    }

    fun getNotif(): Boolean {
        // Notifications count as enabled until the user turns them off.
        return pref.getBoolean(NOTIF, true)
    }

    fun setNotif(flag: Boolean) {
        editor.putBoolean(NOTIF,flag)
        editor.commit()
    }

    /**
     * Clears the session only (tokens and user id); the language and notification choices stay.
     */
    fun clearPreferences() {
        editor.remove(ACCESS_TOKEN)
        editor.remove(REFRESH_TOKEN)
        editor.remove(USER_ID)
        editor.apply()
    }
}
