/*
 * Runs the drilling screen under Robolectric, opened from the main screen. It buys the middle
 * drilling tier and checks what it costs in money and game currency, the production it adds, the
 * values it saves and the button states it leaves. It also checks that closing the screen releases
 * the success sound.
 */
package com.lannelia.ticaretoyunupetrolyonet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

public class SondajActivityTest extends OyunTesti {

    @Test
    public void sondajUretimiParaVeOyunParasiylaArtirir() throws Exception {
        kayitli("money", "500000", "oyunparasi", "1000");
        MainActivity ana = (MainActivity) baslat();
        SondajActivity sondaj = tikla(ana, R.id.sondajbutton, SondajActivity.class);
        int yesil = sondaj.getResources().getColor(R.color.DarkGreen);
        int kirmizi = sondaj.getResources().getColor(R.color.Olumsuz);
        assertEquals(R.drawable.alabilir, zemin(sondaj, R.id.ortabutton));
        assertEquals(R.drawable.alamaz, zemin(sondaj, R.id.buyukbutton));
        assertEquals(yesil, renk(sondaj, R.id.orta_text_op));
        assertEquals(kirmizi, renk(sondaj, R.id.buyuk_text));

        sondaj.findViewById(R.id.ortabutton).performClick();
        assertEquals("Başarılı!", toast());
        // The hourly figure is the instant one times 3600: 26 × 3600 = 93,600 LT.
        assertEquals("Anlık Üretim\n26 LT", metin(sondaj, R.id.uretim_bilgi));
        assertEquals("Saatlik Üretim\n93,600 LT", metin(sondaj, R.id.uretim_bilgi_saat));
        assertEquals("26 LT", metin(ana, R.id.petrol_uretim_text));
        assertEquals("0 Adet", metin(ana, R.id.optext));
        // The seeded 500000 money and 1000 game currency fall to 100000 and 0, so the middle tier
        // costs 400000 money and 1000 game currency.
        assertEquals("100000.0", ayarlar().getString("money", null));
        assertEquals("26.0", ayarlar().getString("petrol_uretim", null));
        assertEquals("0.0", ayarlar().getString("oyunparasi", null));
        // Money still covers the lowest tier, the game currency no longer the middle one.
        assertEquals(R.drawable.alabilir, zemin(sondaj, R.id.dusukbutton));
        assertEquals(R.drawable.alamaz, zemin(sondaj, R.id.ortabutton));
        assertEquals(kirmizi, renk(sondaj, R.id.orta_text));
        assertEquals(kirmizi, renk(sondaj, R.id.orta_text_op));

        // A second purchase is refused for lack of game currency and leaves the static production
        // at 26.
        sondaj.findViewById(R.id.ortabutton).performClick();
        assertEquals("Yetersiz Miktar!", toast());
        assertEquals(26, MainActivity.petrol_uretim, 0);
    }

    @Test
    public void ekranKapaninicaSesBirakilir() {
        ActivityController<SondajActivity> sondaj = Robolectric.buildActivity(SondajActivity.class).setup();
        // The player is taken before destroy so its shadow can be checked afterwards; state END
        // means it was released.
        MediaPlayer ses = sondaj.get().basarilisound;
        sondaj.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ses).getState());
    }
}
