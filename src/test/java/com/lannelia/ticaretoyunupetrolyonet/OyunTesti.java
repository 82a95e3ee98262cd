package com.lannelia.ticaretoyunupetrolyonet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The app as its users run it: the launcher activity from the manifest, then the screens that
 * MainActivity's buttons open. State lives in MainActivity's static fields and the default
 * SharedPreferences, each value a String ("sifirla" an int).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class OyunTesti {

    @Before
    public void sesler() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
    }

    /** The tick threads never end on their own; the last test's must not tick into the next. */
    @After
    @SuppressWarnings("deprecation")
    public void saatiDurdur() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getName().startsWith(MainActivity.class.getPackage().getName())) {
                t.stop();
            }
        }
    }

    static SharedPreferences ayarlar() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** A returning player's saved game: "sifirla" = 1 and the given key, value pairs. */
    static void kayitli(String... anahtarDeger) {
        SharedPreferences.Editor editor = ayarlar().edit().putInt("sifirla", 1);
        for (int i = 0; i < anahtarDeger.length; i += 2) {
            editor.putString(anahtarDeger[i], anahtarDeger[i + 1]);
        }
        editor.commit();
    }

    /** Starts the launcher activity that the manifest names. */
    static Activity baslat() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(intent);
        Class<? extends Activity> sinif = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(sinif, intent).setup().get();
    }

    /** Clicks the button and starts the screen that it asked for, which must be the given one. */
    static <T extends Activity> T tikla(Activity ekran, int buton, Class<T> beklenen) {
        ekran.findViewById(buton).performClick();
        return sonraki(ekran, beklenen);
    }

    static <T extends Activity> T sonraki(Activity ekran, Class<T> beklenen) {
        Intent intent = shadowOf(ekran).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(beklenen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(beklenen, intent).setup().get();
    }

    static void yaz(Activity ekran, int alan, String metin) {
        ((EditText) ekran.findViewById(alan)).setText(metin);
    }

    static String metin(Activity ekran, int yazi) {
        return ((TextView) ekran.findViewById(yazi)).getText().toString();
    }

    /** The drawable resources that an image and a background were made from, and a text's colour. */
    static int simge(Activity ekran, int resim) {
        return shadowOf(((ImageView) ekran.findViewById(resim)).getDrawable()).getCreatedFromResId();
    }

    static int zemin(Activity ekran, int buton) {
        return shadowOf(ekran.findViewById(buton).getBackground()).getCreatedFromResId();
    }

    static int renk(Activity ekran, int yazi) {
        return ((TextView) ekran.findViewById(yazi)).getCurrentTextColor();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for MainActivity's next one-second tick and runs it. */
    static void birTik(MainActivity ana) throws InterruptedException {
        degisene(() -> ana.istasyon_say);
    }

    /** Runs what the tick threads post until the value changes. */
    static void degisene(Supplier<Object> deger) throws InterruptedException {
        Object once = deger.get();
        for (int i = 0; deger.get().equals(once); i++) {
            assertTrue(i < 100);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for the tick threads that the screen's class started to number the given count. */
    static void saatSayisi(Class<? extends Activity> ekran, long beklenen) throws InterruptedException {
        for (int i = 0; Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getClass().getName().startsWith(ekran.getName() + "$")).count() != beklenen; i++) {
            assertTrue(i < 100);
            Thread.sleep(50);
        }
    }

    static long simdi() {
        return System.currentTimeMillis() / 1000L;
    }
}
