/*
 * Tests the reward-ad screen: a per-second timer that enables the watch button once the cooldown
 * stored in reklamtime has passed, a 250 game-money reward with a 480 s cooldown, and converting
 * game money into TL. The helper stops MainActivity's tick thread before opening the screen, so
 * text changes awaited with degisene come only from the ad screen's own timer.
 */
package com.lannelia.ticaretoyunupetrolyonet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;

public class Odullu_ReklamActivityTest extends OyunTesti {

    /**
     * Ten game money and 0 TL, with the ad cooldown ending at the given second.
     */
    private Odullu_ReklamActivity reklam(String reklamZamani) throws Exception {
        kayitli("reklamtime", reklamZamani, "oyunparasi", "10", "money", "0");
        MainActivity ana = (MainActivity) baslat();
        saatiDurdur();
        return tikla(ana, R.id.opbutton, Odullu_ReklamActivity.class);
    }

    @Test
    public void reklamIzleyince250OyunParasiVeBekleme() throws Exception {
        Odullu_ReklamActivity reklam = reklam("0");
        Button izle = reklam.findViewById(R.id.opkazanbutton);
        // Until the first timer tick the button stays off, even with the cooldown long over.
        assertFalse(izle.isEnabled());
        degisene(() -> metin(reklam, R.id.zamantext));
        assertEquals("Reklam İzleyebilirsiniz.", metin(reklam, R.id.zamantext));
        assertTrue(izle.isEnabled());

        // 10 + 250 = 260 game money. The count is saved, and the main screen's static label is
        // updated too.
        izle.performClick();
        assertEquals("Oyun Parası Kazandınız!", toast());
        assertEquals(260, MainActivity.oyunparasi, 0);
        assertEquals("260 Adet", MainActivity.optext.getText().toString());
        assertEquals("260.0", ayarlar().getString("oyunparasi", null));
        // The next ad is allowed 480 s after watching, within 2 s.
        assertEquals(simdi() + 480, Double.valueOf(ayarlar().getString("reklamtime", null)), 2);
        degisene(() -> metin(reklam, R.id.zamantext));
        assertEquals("Süre Dolmadı!", metin(reklam, R.id.opkazanbutton));
        assertFalse(izle.isEnabled());

        // Once the cooldown has passed, a new ad is ready and pays again.
        MainActivity.reklamtime = 0;
        degisene(() -> metin(reklam, R.id.zamantext));
        izle.performClick();
        assertEquals("Oyun Parası Kazandınız!", toast());
        assertEquals(510, MainActivity.oyunparasi, 0);
    }

    @Test
    public void ekranKapaninicaSaatiDurur() throws Exception {
        // Once the screen is destroyed, no thread of this screen's inner classes may remain.
        Robolectric.buildActivity(Odullu_ReklamActivity.class).setup().destroy();
        saatSayisi(Odullu_ReklamActivity.class, 0);
    }

    @Test
    public void oyunParasiParayaDonusur() throws Exception {
        // The cooldown ends 130 s from now, so watching stays blocked during this test.
        Odullu_ReklamActivity reklam = reklam(String.valueOf(simdi() + 130));
        // 5 game money become 500 TL, so each is worth 100 TL, and 10 − 5 = 5 remain.
        yaz(reklam, R.id.opmiktaritext, "5");
        reklam.findViewById(R.id.donusturbutton).performClick();
        assertEquals("Para Hesabınıza Geçti!", toast());
        assertEquals("500.00 TL", MainActivity.paratext.getText().toString());
        assertEquals("Mevcut Oyun Parası : 5 Adet", metin(reklam, R.id.mevcutoyunparasi));
        assertEquals("500.0", ayarlar().getString("money", null));
        assertEquals("5.0", ayarlar().getString("oyunparasi", null));

        // 6 exceeds the 5 left and is refused.
        yaz(reklam, R.id.opmiktaritext, "6");
        reklam.findViewById(R.id.donusturbutton).performClick();
        assertEquals("Yetersiz Oyun Parası!", toast());
        yaz(reklam, R.id.opmiktaritext, "0");
        reklam.findViewById(R.id.donusturbutton).performClick();
        assertEquals("0'dan Büyük Değer Giriniz!", toast());
        // The previous zero entry left the field empty, so this click reports an empty field.
        reklam.findViewById(R.id.donusturbutton).performClick();
        assertEquals("Boş Bırakmayınız!", toast());
        yaz(reklam, R.id.opmiktaritext, "12345678901");
        reklam.findViewById(R.id.donusturbutton).performClick();
        assertEquals("Geçerli Bir Sayı Giriniz!", toast());

        // Before the cooldown ends the timer counts down and keeps the button off.
        degisene(() -> metin(reklam, R.id.zamantext));
        // About 130 s remain, shown as 2 minutes and some seconds.
        assertTrue(metin(reklam, R.id.zamantext).startsWith("2 Dakika "));
        assertFalse(reklam.findViewById(R.id.opkazanbutton).isEnabled());
    }
}
