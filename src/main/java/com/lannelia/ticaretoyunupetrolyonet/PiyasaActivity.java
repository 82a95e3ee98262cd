/*
 * Runs a market screen where the player buys or sells one of four goods, petrol, dizel, benzin and
 * altin, at prices held in static fields of MainActivity. Money, stock per good, stock limits,
 * prices and trend codes all live in those MainActivity statics. This activity reads them to fill
 * its labels and writes them back on each successful trade. A radio click sets urun to 1–4, and
 * the buy and sell listeners branch on urun. Each listener checks the typed amount, updates money
 * and stock, refreshes labels on this screen and on MainActivity, commits the new values to the
 * default SharedPreferences, plays a sound and clears the input. Every outcome is reported through
 * Olumlu or Olumsuz, which replace any toast still on screen.
 */
package com.lannelia.ticaretoyunupetrolyonet;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * All trade logic is wired inside onCreate through anonymous listeners; the only other lifecycle
 * hook, onDestroy, releases the sound player.
 */
public class PiyasaActivity extends AppCompatActivity {
    
    /**
     * Public static, so these labels stay reachable through the class after onCreate assigns them.
     * They point at this instance's views until another instance of the activity reassigns them.
     */
    public static  TextView petrolfiyat_text , dizelfiyat_text , benzinfiyat_text , altinfiyat_text;
    TextView paratext;
    /**
     * Also public static. SimgeDegis fills the four arrows from MainActivity's trend codes.
     */
    public static ImageView petrol_durum , dizel_durum , benzin_durum , altin_durum , piyasadurumimage;
    /**
     * Set to 1 every time onCreate runs. Being public static, it is readable through the class
     * without an instance.
     */
    public static int actimi ;
    /**
     * Both images always receive the same icon on each radio click, so the two stay in step.
     */
    ImageView nesectiimage , nesectiimage1;
    /**
     * Only their click listeners are used here; the checked state is never read, and the choice is
     * kept in urun instead.
     */
    RadioButton petrolradio , dizelradio , benzinradio , altinradio;
    Button satbutton , albutton;
    /**
     * Created in onCreate, started after each successful buy or sale, and released in onDestroy.
     */
    MediaPlayer moneysound;
    /**
     * Money format with grouping separators and always two decimals, using the default locale's
     * symbols. For example, 1234567.5 becomes 1,234,567.50 under an English locale.
     */
    NumberFormat formatter_para = new DecimalFormat("###,###,##0.00");
    /**
     * Quantity format: grouped whole numbers with no decimals. For example, 12345 becomes 12,345
     * under an English locale, and a fractional value is rounded half-even.
     */
    NumberFormat formatter_miktar = new DecimalFormat("#,###");
    /**
     * Selected good: 1 petrol, 2 dizel, 3 benzin, 4 altin. It starts at 1, so trades act on petrol
     * until another radio is clicked; only the radio listeners change it.
     */
    int urun = 1;
    /**
     * alimmiktartext feeds the buy button and satimmiktartext feeds the sell button; each is
     * cleared after a successful trade on its side.
     */
    EditText alimmiktartext , satimmiktartext;
    /**
     * Each click rereads its field into these before any check, so an amount from an earlier click
     * never carries into a new trade.
     */
    Editable alimmiktar , satimmiktar ;
    /**
     * Last toast shown, kept so Olumlu and Olumsuz can cancel it before showing the next one.
     */
    private Toast toast;
    /**
     * Default shared preferences for the application context. This is the store that every
     * successful trade writes money and stock into.
     */
    SharedPreferences preferences;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_piyasa);

        // API 24 and below get plain full screen. Newer versions keep the status bar but paint it
        // with Backgroundcolor; clearing FLAG_TRANSLUCENT_STATUS and adding
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are both needed for setStatusBarColor to show.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.Backgroundcolor));
        }

        // Loads a banner ad into the layout's adView using a default request with no extra
        // targeting.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        actimi = 1;

        //SES DOSYASI:
        moneysound = MediaPlayer.create(this,R.raw.moneysound);

        //TANIMLAR:
        paratext = findViewById(R.id.paratext);
        // Every view comes from activity_piyasa, so setContentView must run before these lookups
        // or each would return null.
        petrolfiyat_text = findViewById(R.id.petrolfiyat_text);
        dizelfiyat_text = findViewById(R.id.dizelfiyat_text);
        benzinfiyat_text = findViewById(R.id.benzinfiyat_text);
        altinfiyat_text = findViewById(R.id.altinfiyat_text);
        piyasadurumimage = findViewById(R.id.piyasadurumimage);
        alimmiktartext = findViewById(R.id.alimmiktartext);
        satimmiktartext = findViewById(R.id.satimmiktartext);
        nesectiimage = findViewById(R.id.nesectiimage);
        nesectiimage1 = findViewById(R.id.nesectiimage1);
        petrol_durum = findViewById(R.id.petrol_durum);
        dizel_durum = findViewById(R.id.dizel_durum);
        benzin_durum = findViewById(R.id.benzin_durum);
        altin_durum = findViewById(R.id.altin_durum);
        petrolradio = findViewById(R.id.petrolradio);
        dizelradio = findViewById(R.id.dizelradio);
        benzinradio = findViewById(R.id.benzinradio);
        altinradio = findViewById(R.id.altinradio);
        satbutton = findViewById(R.id.satbutton);
        albutton = findViewById(R.id.albutton);


        //TEXT TANIMLARI:
        paratext.setText(formatter_para.format(MainActivity.para)  + " TL");
        // Prices are read from MainActivity once, at creation, and nothing in this activity
        // redraws these labels afterwards. Trades always compute with the current static price,
        // not with the label text.
        petrolfiyat_text.setText(formatter_para.format(MainActivity.petrol_fiyat)  + " TL");
        dizelfiyat_text.setText(formatter_para.format(MainActivity.dizel_fiyat)  + " TL");
        benzinfiyat_text.setText(formatter_para.format(MainActivity.benzin_fiyat)  + " TL");
        altinfiyat_text.setText(formatter_para.format(MainActivity.altin_fiyat)  + " TL");

        //SIMGELERI DEGISTIR:
        SimgeDegis();

        //SHARDPREF TANIMLAMALARI:
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // One editor is created here and captured by both button listeners. Each successful trade
        // puts two string values and calls commit, which writes synchronously before the sound
        // starts.
        final SharedPreferences.Editor editor = preferences.edit();


        //ÜRÜN ALIM İŞLEMİ:
        albutton.setOnClickListener(new View.OnClickListener() {
            // The buy flow rejects empty text, then anything SayiMi refuses, then values not above
            // zero, and only then branches on urun. The four urun checks are separate ifs, but
            // urun holds one value, so at most one branch runs. The amount is re-parsed with
            // Integer.valueOf at each use rather than stored.
            @Override
            public void onClick(View v) {

                //EDİT TEXT DEĞERİNİ ÇEKME:
                alimmiktar =  alimmiktartext.getText();

                //BOŞ OLUP OLUPMADIĞINA BAKMA:
                if(!alimmiktar.toString().trim().equals("")){

                    //SAYI MI:
                    if(!MainActivity.SayiMi(alimmiktar)){
                        // The early return skips every later check and leaves the field text as
                        // typed, unlike the zero-or-negative case, which clears it.
                        Olumsuz("Geçerli Bir Sayı Giriniz!");
                        return;
                    }

                    //NEGATİF SAYI GİRİLİP GİRİLMEMESİNE KARAR VERME:
                    if(Integer.valueOf(String.valueOf(alimmiktar)) > 0){

                        //URUN SECIMI => 1 = PETROL:
                        if(urun == 1){

                            //PARA YETERLI Mİ TEST ET:
                            if(MainActivity.para >= Integer.valueOf(String.valueOf(alimmiktar)) * MainActivity.petrol_fiyat){

                                //DEPO SINIRI ILE URUN ALMA MIKTARINDAN KISMA:
                                if(MainActivity.petrol_depo + Integer.valueOf(String.valueOf(alimmiktar)) <= MainActivity.petrol_depo_sinir){

                                    //PARADAN DUSME:
                                    MainActivity.para = MainActivity.para -  Integer.valueOf(String.valueOf(alimmiktar)) * MainActivity.petrol_fiyat;
                                    // Money and depot checks have both passed. For example, with
                                    // para 100, price 5 and amount 10, the cost is 50 and para
                                    // becomes 50; with petrol_depo 85 and a limit of 100, 85+10=95
                                    // fits. The debit happens before the stock is added, and
                                    // MainActivity's label gets the new balance as well as this
                                    // screen's.
                                    MainActivity.paratext.setText(formatter_para.format(MainActivity.para)  + " TL");


                                    //PETROL ARTIRMA:
                                    MainActivity.petrol_depo = MainActivity.petrol_depo + Integer.valueOf(String.valueOf(alimmiktar));
                                    // The depot check above keeps the new value at or below
                                    // petrol_depo_sinir. The three liquid goods are shown in LT
                                    // with the quantity format.
                                    MainActivity.petroltext.setText(formatter_miktar.format(MainActivity.petrol_depo)  + " LT");


                                    //PARA YAZI:
                                    paratext.setText(formatter_para.format(MainActivity.para)  + " TL");

                                    //MESAJ:
                                    Olumlu("Başarılı!");

                                    //SHARDEDPREFERANCE:
                                    editor.putString("money",String.valueOf(MainActivity.para));
                                    // Only money and the changed stock are saved, under the keys
                                    // money and petrol_depo, both as text from String.valueOf. Any
                                    // reader must parse the strings back into numbers.
                                    editor.putString("petrol_depo",String.valueOf(MainActivity.petrol_depo));
                                    editor.commit();

                                    //SES BAŞLAT:
                                    moneysound.start();

                                    //EDİT TEXTİ SIFIRLA:
                                    alimmiktartext.setText("");


                                } else {
                                    // Money was enough, but the stock would exceed its limit. For
                                    // example, petrol_depo 95, limit 100 and amount 10 give 105.
                                    // Nothing changes, and the field keeps its text.
                                    Olumsuz("Yetersiz Depo!");
                                }

                            }else{
                                // Money is checked before the depot limit, so when both fail only
                                // this message shows.
                                Olumsuz("Yetersiz Para!");
                            }

                        }

                        //URUN SECIMI => 2 = DİZEL:
                        if(urun == 2){

                            //PARA YETERLI Mİ TEST ET:
                            if(MainActivity.para >= Integer.valueOf(String.valueOf(alimmiktar)) * MainActivity.dizel_fiyat){

                                //DEPO SINIRI ILE URUN ALMA MIKTARINDAN KISMA:
                                if(MainActivity.dizel_depo + Integer.valueOf(String.valueOf(alimmiktar)) <= MainActivity.dizel_depo_sinir){

                                    //PARADAN DUSME:
                                    MainActivity.para = MainActivity.para -  Integer.valueOf(String.valueOf(alimmiktar)) * MainActivity.dizel_fiyat;
                                    // Same steps in the same order as the petrol branch, using
                                    // dizel_fiyat, dizel_depo, dizel_depo_sinir and the dizeltext
                                    // label.
                                    MainActivity.paratext.setText(formatter_para.format(MainActivity.para)  + " TL");


                                    //DİZEL ARTIRMA:
                                    MainActivity.dizel_depo = MainActivity.dizel_depo + Integer.valueOf(String.valueOf(alimmiktar));
                                    MainActivity.dizeltext.setText(formatter_miktar.format(MainActivity.dizel_depo)  + " LT");


                                    //PARA YAZI:
                                    paratext.setText(formatter_para.format(MainActivity.para)  + " TL");

                                    //MESAJ:
                                    Olumlu("Başarılı!");

                                    //SHARDEDPREFERANCE:
                                    editor.putString("money",String.valueOf(MainActivity.para));
                                    // dizel_depo is written together with money in a single
                                    // commit.
                                    editor.putString("dizel_depo",String.valueOf(MainActivity.dizel_depo));
                                    editor.commit();

                                    //SES BAŞLAT:
                                    moneysound.start();

                                    //EDİT TEXTİ SIFIRLA:
                                    alimmiktartext.setText("");


                                } else {
                                    // Reached when dizel_depo plus the amount would pass
                                    // dizel_depo_sinir; no state changes.
                                    Olumsuz("Yetersiz Depo!");
                                }

                            }else{
                                Olumsuz("Yetersiz Para!");
                            }

                        }

                        //URUN SECIMI => 3 = BENZİN:
                        if(urun == 3){

                            //PARA YETERLI Mİ TEST ET:
                            if(MainActivity.para >= Integer.valueOf(String.valueOf(alimmiktar)) * MainActivity.benzin_fiyat){

                                //DEPO SINIRI ILE URUN ALMA MIKTARINDAN KISMA:
                                if(MainActivity.benzin_depo + Integer.valueOf(String.valueOf(alimmiktar)) <= MainActivity.benzin_depo_sinir){

                                    //PARADAN DUSME:
                                    MainActivity.para = MainActivity.para -  Integer.valueOf(String.valueOf(alimmiktar)) * MainActivity.benzin_fiyat;
                                    // The benzin branch checks money first, then
                                    // benzin_depo_sinir, exactly as petrol does.
                                    MainActivity.paratext.setText(formatter_para.format(MainActivity.para)  + " TL");


                                    //BENZİN ARTIRMA:
                                    MainActivity.benzin_depo = MainActivity.benzin_depo + Integer.valueOf(String.valueOf(alimmiktar));
                                    MainActivity.benzintext.setText(formatter_miktar.format(MainActivity.benzin_depo)  + " LT");


                                    //PARA YAZI:
                                    paratext.setText(formatter_para.format(MainActivity.para)  + " TL");

                                    //MESAJ:
                                    Olumlu("Başarılı!");

                                    //SHARDEDPREFERANCE:
                                    editor.putString("money",String.valueOf(MainActivity.para));
                                    // Saved under benzin_depo alongside money, as strings.
                                    editor.putString("benzin_depo",String.valueOf(MainActivity.benzin_depo));
                                    editor.commit();

                                    //SES BAŞLAT:
                                    moneysound.start();

                                    //EDİT TEXTİ SIFIRLA:
                                    alimmiktartext.setText("");


                                } else {
                                    Olumsuz("Yetersiz Depo!");
                                }

                            }else{
                                Olumsuz("Yetersiz Para!");
                            }

                        }

                        //URUN SECIMI => 4 = ALTIN:
                        if(urun == 4){

                            //PARA YETERLI Mİ TEST ET:
                            if(MainActivity.para >= Integer.valueOf(String.valueOf(alimmiktar)) * MainActivity.altin_fiyat){

                                //PARADAN DUSME:
                                MainActivity.para = MainActivity.para -  Integer.valueOf(String.valueOf(alimmiktar)) * MainActivity.altin_fiyat;
                                // altin has no stock limit check, so only money can refuse a gold
                                // purchase. For example, with para 1000 and altin_fiyat 300,
                                // amount 3 costs 900 and leaves 100, while amount 4 (1200) is
                                // refused.
                                MainActivity.paratext.setText(formatter_para.format(MainActivity.para)  + " TL");


                                //ALTIN ARTIRMA:
                                MainActivity.altin_depo = MainActivity.altin_depo + Integer.valueOf(String.valueOf(alimmiktar));
                                // Gold stock is labelled GR rather than LT.
                                MainActivity.altintext.setText(formatter_miktar.format(MainActivity.altin_depo)  + " GR");


                                //PARA YAZI:
                                paratext.setText(formatter_para.format(MainActivity.para)  + " TL");

                                //MESAJ:
                                Olumlu("Başarılı!");

                                //SHARDEDPREFERANCE:
                                editor.putString("money",String.valueOf(MainActivity.para));
                                // Saved under altin_depo with money in one commit.
                                editor.putString("altin_depo",String.valueOf(MainActivity.altin_depo));
                                editor.commit();

                                //SES BAŞLAT:
                                moneysound.start();

                                //EDİT TEXTİ SIFIRLA:
                                alimmiktartext.setText("");


                            }else{
                                // This is the only failure in the altin buy branch, since there is
                                // no depot check.
                                Olumsuz("Yetersiz Para!");
                            }

                        }


                    } else {

                        // Zero and negative amounts, such as 0 or -5, land here. Unlike the other
                        // failures, the field is cleared.
                        Olumsuz("0'dan Büyük Değer Giriniz!");
                        alimmiktartext.setText("");

                    }


                } else {

                    // Also reached when the field holds only spaces, because the text is trimmed
                    // before comparing.
                    Olumsuz("Boş Bırakmayınız!");

                }



            }
        });


        //ÜRÜN SATIM İŞLEMİ:
        satbutton.setOnClickListener(new View.OnClickListener() {
            // The sell flow uses the same three input checks as buying, then a stock check in
            // place of the money and depot checks. Money rises by the amount times the current
            // price, with no limit on the balance.
            @Override
            public void onClick(View v) {

                //EDİT TEXT DEĞERİNİ ÇEKME:
                satimmiktar =  satimmiktartext.getText();

                //BOŞ OLUP OLUPMADIĞINA BAKMA:
                if(!satimmiktar.toString().trim().equals("")){

                    //SAYI MI:
                    if(!MainActivity.SayiMi(satimmiktar)){
                        // Same early exit as in the buy flow: the field keeps its text and no
                        // branch runs.
                        Olumsuz("Geçerli Bir Sayı Giriniz!");
                        return;
                    }

                    //NEGATİF SAYI GİRİLİP GİRİLMEMESİNE KARAR VERME:
                    if(Integer.valueOf(String.valueOf(satimmiktar)) > 0){


                        //URUN SECIMI => 1 = PETROL:
                        if(urun == 1){

                            //STOKTA YETERLI BİR ÜRÜN VAR MI KONTROL ET:
                            if(MainActivity.petrol_depo >= Integer.valueOf(String.valueOf(satimmiktar))){

                                //PARAYI ARTIRMA:
                                MainActivity.para = MainActivity.para + (Integer.valueOf(String.valueOf(satimmiktar)) * MainActivity.petrol_fiyat);
                                // The stock check has passed. For example, with petrol_depo 20,
                                // price 5 and amount 20, para gains 100 and the stock ends at 0;
                                // selling 30 would be refused. Money is credited before the stock
                                // is reduced.
                                MainActivity.paratext.setText(formatter_para.format(MainActivity.para) + " TL");


                                //URUN EKSILTME:
                                MainActivity.petrol_depo = MainActivity.petrol_depo - Integer.valueOf(String.valueOf(satimmiktar));
                                // Stock never goes below zero here, because the check above
                                // requires stock at least equal to the amount.
                                MainActivity.petroltext.setText(formatter_miktar.format(MainActivity.petrol_depo)  + " LT");


                                //PARA YAZI:
                                paratext.setText(formatter_para.format(MainActivity.para)  + " TL");

                                //MESAJ:
                                Olumlu("Başarılı!");

                                //SHARDEDPREFERANCE:
                                editor.putString("money",String.valueOf(MainActivity.para));
                                // Same pair of keys as the petrol purchase, so the buy and sell
                                // sides overwrite the same saved values.
                                editor.putString("petrol_depo",String.valueOf(MainActivity.petrol_depo));
                                editor.commit();

                                //SES BAŞLAT:
                                moneysound.start();

                                //EDİT TEXTİ SIFIRLA:
                                satimmiktartext.setText("");

                            } else {

                                // Stock is smaller than the amount; nothing changes, and the text
                                // stays in the field.
                                Olumsuz("Yetersiz Ürün!");

                            }

                        }



                        //URUN SECIMI => 2 = DİZEL:
                        if(urun == 2){

                            //STOKTA YETERLI BİR ÜRÜN VAR MI KONTROL ET:
                            if(MainActivity.dizel_depo >= Integer.valueOf(String.valueOf(satimmiktar))){

                                //PARAYI ARTIRMA:
                                MainActivity.para = MainActivity.para + (Integer.valueOf(String.valueOf(satimmiktar)) * MainActivity.dizel_fiyat);
                                // The dizel sale follows the petrol sale step for step, reading
                                // dizel_depo and dizel_fiyat.
                                MainActivity.paratext.setText(formatter_para.format(MainActivity.para)  + " TL");


                                //URUN EKSILTME:
                                MainActivity.dizel_depo = MainActivity.dizel_depo - Integer.valueOf(String.valueOf(satimmiktar));
                                MainActivity.dizeltext.setText(formatter_miktar.format(MainActivity.dizel_depo)  + " LT");


                                //PARA YAZI:
                                paratext.setText(formatter_para.format(MainActivity.para)  + " TL");

                                //MESAJ:
                                Olumlu("Başarılı!");

                                //SHARDEDPREFERANCE:
                                editor.putString("money",String.valueOf(MainActivity.para));
                                editor.putString("dizel_depo",String.valueOf(MainActivity.dizel_depo));
                                editor.commit();

                                //SES BAŞLAT:
                                moneysound.start();

                                //EDİT TEXTİ SIFIRLA:
                                satimmiktartext.setText("");

                            } else {

                                // Refused when dizel_depo is below the amount.
                                Olumsuz("Yetersiz Ürün!");

                            }

                        }



                        //URUN SECIMI => 3 = BENZİN:
                        if(urun == 3){

                            //STOKTA YETERLI BİR ÜRÜN VAR MI KONTROL ET:
                            if(MainActivity.benzin_depo >= Integer.valueOf(String.valueOf(satimmiktar))){

                                //PARAYI ARTIRMA:
                                MainActivity.para = MainActivity.para + (Integer.valueOf(String.valueOf(satimmiktar)) * MainActivity.benzin_fiyat);
                                // The benzin sale credits amount times benzin_fiyat before
                                // reducing benzin_depo.
                                MainActivity.paratext.setText(formatter_para.format(MainActivity.para)  + " TL");


                                //URUN EKSILTME:
                                MainActivity.benzin_depo = MainActivity.benzin_depo - Integer.valueOf(String.valueOf(satimmiktar));
                                MainActivity.benzintext.setText(formatter_miktar.format(MainActivity.benzin_depo)  + " LT");


                                //PARA YAZI:
                                paratext.setText(formatter_para.format(MainActivity.para)  + " TL");

                                //MESAJ:
                                Olumlu("Başarılı!");

                                //SHARDEDPREFERANCE:
                                editor.putString("money",String.valueOf(MainActivity.para));
                                editor.putString("benzin_depo",String.valueOf(MainActivity.benzin_depo));
                                editor.commit();

                                //SES BAŞLAT:
                                moneysound.start();

                                //EDİT TEXTİ SIFIRLA:
                                satimmiktartext.setText("");

                            } else {

                                // Refused when benzin_depo is below the amount.
                                Olumsuz("Yetersiz Ürün!");

                            }

                        }



                        //URUN SECIMI => 4 = ALTIN:
                        if(urun == 4){

                            //STOKTA YETERLI BİR ÜRÜN VAR MI KONTROL ET:
                            if(MainActivity.altin_depo >= Integer.valueOf(String.valueOf(satimmiktar))){

                                //PARAYI ARTIRMA:
                                MainActivity.para = MainActivity.para + (Integer.valueOf(String.valueOf(satimmiktar)) * MainActivity.altin_fiyat);
                                // Selling gold is bounded by altin_depo, even though buying it has
                                // no upper limit.
                                MainActivity.paratext.setText(formatter_para.format(MainActivity.para)  + " TL");


                                //URUN EKSILTME:
                                MainActivity.altin_depo = MainActivity.altin_depo - Integer.valueOf(String.valueOf(satimmiktar));
                                // Shown in GR, matching the buy side.
                                MainActivity.altintext.setText(formatter_miktar.format(MainActivity.altin_depo)  + " GR");


                                //PARA YAZI:
                                paratext.setText(formatter_para.format(MainActivity.para)  + " TL");

                                //MESAJ:
                                Olumlu("Başarılı!");

                                //SHARDEDPREFERANCE:
                                editor.putString("money",String.valueOf(MainActivity.para));
                                editor.putString("altin_depo",String.valueOf(MainActivity.altin_depo));
                                editor.commit();

                                //SES BAŞLAT:
                                moneysound.start();

                                //EDİT TEXTİ SIFIRLA:
                                satimmiktartext.setText("");

                            } else {

                                // Refused when altin_depo is below the amount.
                                Olumsuz("Yetersiz Ürün!");

                            }

                        }



                    } else {

                        // Zero or negative sale amounts are rejected and the field is cleared, as
                        // on the buy side.
                        Olumsuz("0'dan Büyük Değer Giriniz!");
                        satimmiktartext.setText("");

                    }


                } else {

                    // Empty or whitespace-only sale field.
                    Olumsuz("Boş Bırakmayınız!");

                }




            }
        });




        //URUN SECIMLERI:

        //PETROL:
        petrolradio.setOnClickListener(new View.OnClickListener() {
            // Each radio listener sets both selection images and urun together, so the icon always
            // matches the good the next trade uses.
            @Override
            public void onClick(View v) {
                nesectiimage.setImageResource(R.drawable.ic_petrol);
                nesectiimage1.setImageResource(R.drawable.ic_petrol);
                // Must match the urun == 1 branches in both button listeners.
                urun = 1;

            }
        });

        //DİZEL:
        dizelradio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nesectiimage.setImageResource(R.drawable.ic_dizel);
                nesectiimage1.setImageResource(R.drawable.ic_dizel);
                // Must match the urun == 2 branches in both button listeners.
                urun = 2;

            }
        });

        //BENZİN:
        benzinradio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nesectiimage.setImageResource(R.drawable.ic_benzin);
                nesectiimage1.setImageResource(R.drawable.ic_benzin);
                // Must match the urun == 3 branches in both button listeners.
                urun = 3;

            }
        });

        //ALTIN:
        altinradio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nesectiimage.setImageResource(R.drawable.ic_altin);
                nesectiimage1.setImageResource(R.drawable.ic_altin);
                // Must match the urun == 4 branches; this is the only good without a depot limit
                // on purchase.
                urun = 4;

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player created in onCreate; moneysound must not be started after this point.
        moneysound.release();
    }

    /**
     * Maps each MainActivity trend code to an arrow: exactly 2 shows the up arrow, and any other
     * value, such as 0 or 1, shows the down arrow. It is called once from onCreate after the arrow
     * views are found, and being public it can be called again to redraw all four.
     */
    public void SimgeDegis() {
        //PETROL SIMGESI:
        if(MainActivity.piyasa_petrol_durum == 2){  ///YÜKSELDİ
            petrol_durum.setImageResource(R.drawable.ic_up_arrow);
        } else {    //DÜSTÜ
            petrol_durum.setImageResource(R.drawable.ic_down_arrow);
        }

        //DİZEL SIMGESI:
        if(MainActivity.piyasa_dizel_durum == 2){  ///YÜKSELDİ
            dizel_durum.setImageResource(R.drawable.ic_up_arrow);
        } else {    //DÜSTÜ
            dizel_durum.setImageResource(R.drawable.ic_down_arrow);
        }

        //BENZİN SIMGESI:
        if(MainActivity.piyasa_benzin_durum == 2){  ///YÜKSELDİ
            benzin_durum.setImageResource(R.drawable.ic_up_arrow);
        } else {    //DÜSTÜ
            benzin_durum.setImageResource(R.drawable.ic_down_arrow);
        }

        //ALTIN SIMGESI:
        if(MainActivity.piyasa_altin_durum == 2){  ///YÜKSELDİ
            altin_durum.setImageResource(R.drawable.ic_up_arrow);
        } else {    //DÜSTÜ
            altin_durum.setImageResource(R.drawable.ic_down_arrow);
        }
    }


    /**
     * Shows mesaj centred, in a custom TextView on the olumlu background with Beyaz text. A toast
     * still on screen is cancelled first, so rapid trades show only the newest message instead of
     * queueing.
     */
    public void Olumlu(String mesaj){
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(getApplicationContext(), mesaj, Toast.LENGTH_SHORT);
        // A new TextView is built on every call and replaces the toast's default layout through
        // setView, which is why the text is set on it directly.
        TextView toast_text= new TextView(getApplicationContext());
        toast_text.setText(mesaj);
        toast_text.setBackgroundResource(R.drawable.olumlu);
        toast_text.setTextColor(getResources().getColor(R.color.Beyaz));
        toast.setView(toast_text);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Same as Olumlu except for the olumsuz background. It is used for every rejected input and
     * every failed trade.
     */
    public void Olumsuz(String mesaj){
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(getApplicationContext(), mesaj, Toast.LENGTH_SHORT);
        // Built fresh each time, like in Olumlu, so one message's view is never reused for the
        // next.
        TextView toast_text= new TextView(getApplicationContext());
        toast_text.setText(mesaj);
        toast_text.setBackgroundResource(R.drawable.olumsuz);
        toast_text.setTextColor(getResources().getColor(R.color.Beyaz));
        toast.setView(toast_text);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
