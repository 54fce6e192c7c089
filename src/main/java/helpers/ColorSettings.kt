package helpers

import android.content.Context

/** The theme stored by MainActivity.saveTheme: 0 light, 1 dark. */
class ColorSettings(context: Context) {
    private val prefs = context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)

    fun getThemeMode(): Int = prefs.getInt("prefs.theme", 0)
}
