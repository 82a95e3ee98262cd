/*
 * Drives MainActivity as a returning player sees it, starting from games saved with kayitli. The
 * tests cover restoring labels, opening the nine screens, the one-second tick thread, level bands,
 * hourly loan interest, oil production up to the tank cap, station sales every sixtieth tick and
 * market price updates every 30 s. birTik and degisene pump the main looper until a value changes,
 * so tick effects are checked after they land.
 */
package com.lannelia.ticaretoyunupetrolyonet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Process;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowProcess;

public class MainActivityTest extends OyunTesti {

    @Test
    public void sonrakiCalistirmalarKayitliDegerlerleAcilir() throws Exception {
        // A tank at its cap stays as saved, however many ticks a slow start takes.
        kayitli("sirketadi", "Ada PETROLLERİ A.Ş.", "money", "2500.5", "oyunparasi", "30", "kredipara", "1000",
                "kredizaman", String.valueOf(simdi()), "petrol_uretim", "5", "petrol_depo", "1200",
                "dizel_depo", "300", "benzin_depo", "400", "altin_depo", "7", "seviye", "2500",
                "petrol_depo_sinir", "1200");
        MainActivity ana = (MainActivity) baslat();
        // Because a saved game exists (sifirla is 1), the launcher stays open and starts no other
        // screen. Compare MerhabaActivityTest, where the first run hands over to MerhabaActivity.
        assertFalse(ana.isFinishing());
        assertNull(shadowOf(ana).getNextStartedActivity());
        assertEquals("Ada PETROLLERİ A.Ş.", metin(ana, R.id.sirketaditext));
        assertEquals("2,500.50 TL", metin(ana, R.id.paratext));
        assertEquals("30 Adet", metin(ana, R.id.optext));
        assertEquals("1,000.00 TL", metin(ana, R.id.bankaborcutext));
        assertEquals("5 LT", metin(ana, R.id.petrol_uretim_text));
        assertEquals("1,200 LT", metin(ana, R.id.petroltext));
        assertEquals("300 LT", metin(ana, R.id.dizeltext));
        assertEquals("400 LT", metin(ana, R.id.benzintext));
        assertEquals("7 GR", metin(ana, R.id.altintext));
        // 2500 points is the start of level 3, which spans 2.500 points.
        assertEquals("3 | 0/2.500", metin(ana, R.id.seviyetext));
    }

    @Test
    public void dokuzButonEkranlariniAcar() throws Exception {
        kayitli();
        MainActivity ana = (MainActivity) baslat();
        int[] butonlar = {R.id.istasyonlarbutton, R.id.yakitdeposubutton, R.id.bankabutton, R.id.piyasabutton,
                R.id.sondajbutton, R.id.rafineributton, R.id.arabagalerisibutton, R.id.opbutton, R.id.ayarlarbutton};
        Class<?>[] ekranlar = {StationActivity.class, YakitDeposuActivity.class, BankaActivity.class,
                PiyasaActivity.class, SondajActivity.class, RafineriActivity.class, ArabaGalerisiActivity.class,
                Odullu_ReklamActivity.class, AyarlarActivity.class};
        // Buttons and screens pair up by index; tikla fails unless the button's intent names that
        // screen.
        for (int i = 0; i < butonlar.length; i++) {
            tikla(ana, butonlar[i], ekranlar[i].asSubclass(Activity.class));
        }
    }

    @Test
    public void yenidenOlusanEkranTekSaatleIsler() throws Exception {
        kayitli();
        // recreate destroys the activity and builds a new one. Only one of MainActivity's tick
        // threads may remain, so the old one must stop.
        Robolectric.buildActivity(MainActivity.class).setup().recreate();
        saatSayisi(MainActivity.class, 1);
    }

    @Test
    public void geriTusuSureciBitirir() throws Exception {
        kayitli();
        MainActivity ana = (MainActivity) baslat();
        // Back does more than close the screen: the test expects the process itself to be killed.
        ana.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void seviyeBantlariGaleriyleAyni() throws Exception {
        kayitli("seviye", "999");
        MainActivity ana = (MainActivity) baslat();
        // 999 points is still level 1, one point short of the 1.000 needed.
        assertEquals("1 | 999/1.000", metin(ana, R.id.seviyetext));
        // Each value is a band's first point, and each band's span leads to the next. For example,
        // level 4 at 5000 spans 6.000, reaching level 5 at 11000. At 38500 the label switches to
        // the final title with level number 8.
        double[] seviyeler = {1000, 5000, 11000, 18000, 26500, 38500};
        String[] yazilar = {"2 | 0/1.500", "4 | 0/6.000", "5 | 0/7.000", "6 | 0/8.500", "7 | 0/12.000", "Holding Sahibi"};
        int[] seviyeNo = {2, 4, 5, 6, 7, 8};
        for (int i = 0; i < seviyeler.length; i++) {
            MainActivity.seviye = seviyeler[i];
            // Called directly so the label is recomputed for the level that was just set.
            ana.SeviyeHesapla();
            assertEquals(yazilar[i], metin(ana, R.id.seviyetext));
            assertEquals(seviyeNo[i], MainActivity.seviyene);
        }
    }

    @Test
    public void faizTamSaatBasinaYuzdeOnAlinir() throws Exception {
        long once = simdi();
        // The loan clock stands 60 s short of three hours back. The test pins the charged debt at
        // 1,474.56 TL, both on screen and saved.
        kayitli("kredipara", "1234.56", "kredizaman", String.valueOf(once - 3 * 3600 + 60));
        MainActivity ana = (MainActivity) baslat();
        assertEquals("1,474.56 TL", metin(ana, R.id.bankaborcutext));
        assertEquals("1474.56", ayarlar().getString("kredipara", null));
        // The clock restarts at the start, however long it took.
        double zaman = Double.valueOf(ayarlar().getString("kredizaman", null));
        // After charging, the clock is reset to a moment between the start and now.
        assertTrue(zaman >= once && zaman <= simdi());

        // Under an hour nothing is charged and the clock keeps running.
        MainActivity.kredizaman = simdi() - 3500;
        ana.FaizAl();
        assertEquals(1474.56, MainActivity.kredipara, 0.001);
        // The 2 s tolerance covers the time between setting the clock and asserting.
        assertEquals(simdi() - 3500, MainActivity.kredizaman, 2);

        // A new game (kredizaman 0) only starts the clock.
        MainActivity.kredizaman = 0;
        ana.FaizAl();
        assertEquals(1474.56, MainActivity.kredipara, 0.001);
        assertEquals(simdi(), MainActivity.kredizaman, 2);
    }

    @Test
    public void petrolUretimiHerSaniyeDepoSinirinaKadarArtar() throws Exception {
        // The market timestamp is 600 s ahead, so no price update runs during the test.
        kayitli("petrol_depo", "9000", "petrol_uretim", "6", "piyasafiyattimestamp", String.valueOf(simdi() + 600));
        MainActivity ana = (MainActivity) baslat();
        birTik(ana);
        // Each tick so far, those of a slow start too, added 6 LT.
        double depo = 9000 + 6 * ana.istasyon_say;
        assertEquals(String.format("%,.0f LT", depo), metin(ana, R.id.petroltext));
        assertEquals(String.valueOf(depo), ayarlar().getString("petrol_depo", null));
        // 9996 + 6 would pass 10,000. The tank stops at 10,000, on screen and in the saved value.
        MainActivity.petrol_depo = 9996;
        birTik(ana);
        assertEquals("10,000 LT", metin(ana, R.id.petroltext));
        assertEquals("10000.0", ayarlar().getString("petrol_depo", null));
    }

    @Test
    public void istasyonlarAltmisinciTiktaSatar() throws Exception {
        kayitli("money", "0", "petrol_satis", "2", "dizel_satis", "10", "benzin_satis", "15",
                "petrol_depo", "10000", "dizel_depo", "700", "benzin_depo", "500",
                "piyasafiyattimestamp", String.valueOf(simdi() + 600));
        MainActivity ana = (MainActivity) baslat();
        // The ticks of a slow start run first.
        birTik(ana);
        // The counter goes from 58 to 59 on the next tick, with no sale yet. The tick after that
        // sells and resets the counter to 0.
        ana.istasyon_say = 58;
        birTik(ana);
        assertEquals("0.00 TL", metin(ana, R.id.paratext));
        birTik(ana);
        assertEquals(0, ana.istasyon_say);
        // 500 LT petrol for 1,000 TL and 700 LT diesel for 7,000 TL; 600 LT gasoline is not in the tank.
        assertEquals("8,000.00 TL", metin(ana, R.id.paratext));
        assertEquals("9,500 LT", metin(ana, R.id.petroltext));
        assertEquals("0 LT", metin(ana, R.id.dizeltext));
        assertEquals("500 LT", metin(ana, R.id.benzintext));
        assertEquals("8000.0", ayarlar().getString("money", null));
        assertEquals("9500.0", ayarlar().getString("petrol_depo", null));
        assertEquals("0.0", ayarlar().getString("dizel_depo", null));
        // Gasoline was not sold, so its key keeps the saved string 500. Values the game writes
        // back take Double's form, such as 9500.0.
        assertEquals("500", ayarlar().getString("benzin_depo", null));
    }

    @Test
    public void piyasaFiyatlariEgilimleriyleOynarVeKaydedilir() throws Exception {
        // The fifth update re-chooses trends: below or above its bounds each good turns back.
        kayitli("piyasafiyattimestamp", "0", "piyasa_say", "4", "petrol_fiyat", "0.5", "dizel_fiyat", "9",
                "benzin_fiyat", "3.5", "altin_fiyat", "700", "piyasa_petrol_durum", "1", "piyasa_dizel_durum", "2",
                "piyasa_benzin_durum", "1", "piyasa_altin_durum", "2");
        long once = simdi();
        MainActivity ana = (MainActivity) baslat();
        // The market screen is opened before the tick, so its arrows and prices must refresh while
        // it is showing.
        PiyasaActivity piyasa = tikla(ana, R.id.piyasabutton, PiyasaActivity.class);
        birTik(ana);
        // The update came at the first tick, however late; the next is due 30 s after it.
        assertTrue(MainActivity.piyasafiyattimestamp >= once + 30 && MainActivity.piyasafiyattimestamp <= simdi() + 30);
        // The seeded count of 4 reaches its fifth update, so the count restarts at 0 and every
        // trend is chosen again.
        assertEquals(0, MainActivity.piyasa_say, 0);
        assertTrue(MainActivity.petrol_fiyat >= 0.5 && MainActivity.petrol_fiyat < 0.7);
        assertTrue(MainActivity.dizel_fiyat > 8 && MainActivity.dizel_fiyat <= 9);
        assertTrue(MainActivity.benzin_fiyat >= 3.5 && MainActivity.benzin_fiyat < 4.5);
        assertTrue(MainActivity.altin_fiyat > 690 && MainActivity.altin_fiyat <= 700);
        assertEquals(R.drawable.ic_up_arrow, simge(piyasa, R.id.petrol_durum));
        assertEquals(R.drawable.ic_down_arrow, simge(piyasa, R.id.dizel_durum));
        assertEquals(R.drawable.ic_up_arrow, simge(piyasa, R.id.benzin_durum));
        assertEquals(R.drawable.ic_down_arrow, simge(piyasa, R.id.altin_durum));
        assertEquals(String.format("%,.2f TL", MainActivity.dizel_fiyat), metin(piyasa, R.id.dizelfiyat_text));

        // A restart within 30 s reads every value back and leaves the prices as saved.
        double petrol = MainActivity.petrol_fiyat, zaman = MainActivity.piyasafiyattimestamp;
        // Zeroing the statics proves the restart reloads them from the saved preferences.
        MainActivity.petrol_fiyat = 0;
        MainActivity.piyasa_petrol_durum = 0;
        MainActivity.piyasafiyattimestamp = 0;
        MainActivity yeniden = (MainActivity) baslat();
        birTik(yeniden);
        assertEquals(petrol, MainActivity.petrol_fiyat, 0);
        assertEquals(2, MainActivity.piyasa_petrol_durum, 0);
        // The timestamp is still in the future, so no new update runs and the saved timestamp
        // returns unchanged.
        assertEquals(zaman, MainActivity.piyasafiyattimestamp, 0);
    }

    @Test
    public void egilimlerBesinciGuncellemeyeKadarKorunur() throws Exception {
        // An update that is not the fifth keeps the saved trend.
        kayitli("piyasafiyattimestamp", "0", "piyasa_say", "1", "petrol_fiyat", "0.5", "piyasa_petrol_durum", "1");
        MainActivity ana = (MainActivity) baslat();
        birTik(ana);
        assertEquals(2, MainActivity.piyasa_say, 0);
        assertEquals(1, MainActivity.piyasa_petrol_durum, 0);
        // Petrol at 0.5 with this trend falls by under 0.2 in one update, and the count becomes 2,
        // saved as 2.0.
        assertTrue(MainActivity.petrol_fiyat > 0.3 && MainActivity.petrol_fiyat <= 0.5);
        assertEquals("2.0", ayarlar().getString("piyasa_say", null));
    }
}
