/*
 * Exercises the bank screen: borrowing up to a level-based limit, repaying, the order in which bad
 * input is rejected, and hourly interest charged when the screen opens. Each test saves a game
 * with kayitli, starts the launcher and clicks through to BankaActivity. Results are read from the
 * bank screen, from MainActivity's static views and fields, and from the saved preferences.
 */
package com.lannelia.ticaretoyunupetrolyonet;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BankaActivityTest extends OyunTesti {

    /**
     * The loan clock is saved as the current second, so no interest is due when the bank opens.
     */
    private BankaActivity banka(String seviye, String para, String borc) throws Exception {
        kayitli("seviye", seviye, "money", para, "kredipara", borc, "kredizaman", String.valueOf(simdi()));
        MainActivity ana = (MainActivity) baslat();
        return tikla(ana, R.id.bankabutton, BankaActivity.class);
    }

    @Test
    public void limitIcindeKrediCekilirVeOdenir() throws Exception {
        BankaActivity banka = banka("5000", "1000", "0");
        // The limit follows level bands: 4999 points give 50,000 TL, 5000 give 250,000 TL and
        // 18000 give 500,000 TL.
        assertEquals("Çekilebilir Toplam Kredi Limiti : 250,000.00 TL", metin(banka, R.id.kredilimititext));
        yaz(banka, R.id.kredimiktaritext, "250000");
        banka.findViewById(R.id.kredicek).performClick();
        assertEquals("Para Hesabınıza Geçti!", toast());
        assertEquals("Banka Borcunuz : 250,000.00 TL", metin(banka, R.id.bankaborcunuztext));
        // The bank screen writes straight into MainActivity's static money label: 1,000 + 250,000
        // = 251,000.
        assertEquals("251,000.00 TL", MainActivity.paratext.getText().toString());
        assertEquals("250000.0", ayarlar().getString("kredipara", null));

        // The debt already equals the 250,000 limit, so even 1 TL more is refused.
        yaz(banka, R.id.kredimiktaritext, "1");
        banka.findViewById(R.id.kredicek).performClick();
        assertEquals("Daha Fazla Çekemezsiniz!", toast());

        yaz(banka, R.id.kredimiktaritext, "100000");
        banka.findViewById(R.id.krediode).performClick();
        assertEquals("Ödemeniz Yapıldı!", toast());
        // Repaying 100,000 lowers the debt from 250,000 to 150,000 and the money from 251,000 to
        // 151,000. Both values are saved.
        assertEquals("150,000.00 TL", MainActivity.bankaborcutext.getText().toString());
        assertEquals("151000.0", ayarlar().getString("money", null));
        assertEquals("150000.0", ayarlar().getString("kredipara", null));
    }

    @Test
    public void odemeVeLimitKontrolleri() throws Exception {
        BankaActivity banka = banka("18000", "100", "1000");
        assertEquals("Çekilebilir Toplam Kredi Limiti : 500,000.00 TL", metin(banka, R.id.kredilimititext));
        // Paying 1001 against a debt of 1000 is refused for overpaying before money is checked.
        // 101 is within the debt but above the 100 TL balance, so it fails on money.
        yaz(banka, R.id.kredimiktaritext, "1001");
        banka.findViewById(R.id.krediode).performClick();
        assertEquals("Fazlasını Ödeyemessin!", toast());
        yaz(banka, R.id.kredimiktaritext, "101");
        banka.findViewById(R.id.krediode).performClick();
        assertEquals("Yetersiz Para!", toast());
        yaz(banka, R.id.kredimiktaritext, "0");
        banka.findViewById(R.id.kredicek).performClick();
        assertEquals("0'dan Büyük Bir Değer Girin!", toast());
        yaz(banka, R.id.kredimiktaritext, "");
        banka.findViewById(R.id.krediode).performClick();
        assertEquals("Boş Bırakmayınız !", toast());
        // Eleven digits do not fit in an int. The value is rejected as invalid both for borrowing
        // and for paying.
        yaz(banka, R.id.kredimiktaritext, "12345678901");
        banka.findViewById(R.id.kredicek).performClick();
        assertEquals("Geçerli Bir Sayı Giriniz!", toast());
        banka.findViewById(R.id.krediode).performClick();
        assertEquals("Geçerli Bir Sayı Giriniz!", toast());
        // No rejected attempt changed the saved debt of 1000.
        assertEquals(1000, MainActivity.kredipara, 0);

        assertEquals("Çekilebilir Toplam Kredi Limiti : 50,000.00 TL", metin(banka("4999", "0", "0"), R.id.kredilimititext));
    }

    @Test
    public void faizBankaAcilincaAlinir() throws Exception {
        // A debt of 1000 whose clock starts now, with MainActivity later moving the clock back an
        // hour.
        kayitli("kredipara", "1000", "kredizaman", String.valueOf(simdi()));
        MainActivity ana = (MainActivity) baslat();
        // An hour passes on the main screen.
        MainActivity.kredizaman -= 3600;
        BankaActivity banka = tikla(ana, R.id.bankabutton, BankaActivity.class);
        // One hour at 10% turns 1,000 into 1,100 TL. The same figure shows on the bank screen, on
        // the main screen and in the saved value.
        assertEquals("Banka Borcunuz : 1,100.00 TL", metin(banka, R.id.bankaborcunuztext));
        assertEquals("1,100.00 TL", metin(ana, R.id.bankaborcutext));
        assertEquals("1100.0", ayarlar().getString("kredipara", null));
    }
}
