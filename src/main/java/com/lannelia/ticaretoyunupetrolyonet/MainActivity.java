/*
 * Runs the main screen of a trading game about oil, fuel and gold. onCreate loads every saved
 * value from the default SharedPreferences into public static fields, which other screens also
 * read and write. It then starts a background loop that posts one tick per second to the UI
 * thread. Each tick adds oil production up to the tank cap, sells station fuel every 60th tick,
 * and moves the four market prices once the stored market timestamp has passed. After loading, it
 * shows the level, charges hourly loan interest, and wires each button to open another screen.
 */
package com.lannelia.ticaretoyunupetrolyonet;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Random;

/**
 * Game state lives in static fields, so the values outlive this screen object and other classes
 * can reach them by class name. Every number is saved as a string and parsed back with
 * Double.valueOf.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Fetched again before each write, but every fetch returns the same default preferences file
     * of the application.
     */
    SharedPreferences PREFERENCES;
    /**
     * Static handles to the views of the most recently created screen; the tick code and other
     * classes update the display through them.
     */
    public static TextView paratext, optext, sirketaditext, petrol_uretim_text, petroltext,dizeltext,benzintext,altintext,seviyetext,
    bankaborcutext;

    /**
     * para is the cash balance, and its 100000 default matches the fallback used when loading.
     * oyunparasi is only loaded and shown here, with the unit "Adet".
     */
    public static double para=100000, oyunparasi;

    /**
     * Replaced on load; a player with no saved name gets "Şirket İsmi", not this initializer.
     */
    public static String sirketadi = "YILDIZ PETROLLERİ A.Ş.";
    Random random = new Random();
    /**
     * Money display with grouping and two decimals. The separator symbols follow the device
     * locale, so 1234567.5 shows as "1,234,567.50" under an English locale.
     */
    NumberFormat formatter_para = new DecimalFormat("###,###,##0.00");
    /**
     * Whole-number display with grouping. Fractions are rounded by DecimalFormat's default
     * half-even mode, so 1000.6 shows as "1,001".
     */
    NumberFormat formatter_miktar = new DecimalFormat("#,###");
    Button istasyonlarbutton, yakitdeposubutton,bankabutton, piyasabutton,sondajbutton,
            rafineributton,arabagalerisibutton, opbutton, ayarlarbutton;
    /**
     * Counts ticks from 0 up to 60 for the station sales. It is never saved, so each new screen
     * starts a full minute of waiting.
     */
    int istasyon_say = 0;

    /**
     * seviye holds the points that SeviyeHesapla turns into a level, and seviyene holds that
     * level. piyasafiyattimestamp is the Unix second at which prices next move. reklamtime is only
     * loaded here.
     */
    public static double seviye,piyasafiyattimestamp, reklamtime;
    /**
     * kredipara is the loan balance. kredizaman is the Unix second at which interest was last
     * charged, and 0 means it has never been stamped.
     */
    public static double kredipara,kredizaman;
    public static int seviyene;

    /**
     * Tank amounts and caps in litres; petrol_uretim is the litres added on each one-second tick.
     */
    public static double petrol_depo = 1000, petrol_depo_sinir =10000, petrol_uretim = 1;
    public static double dizel_depo = 500, dizel_depo_sinir =10000;
    public static double benzin_depo = 500, benzin_depo_sinir =10000;
    public static double altin_depo = 100;

    public static double petrol_fiyat = 1.5;
    public static double dizel_fiyat = 6;
    public static double benzin_fiyat = 7;
    public static double altin_fiyat = 450;

    /**
     * piyasa_say counts price moves and resets to 0 every fifth one. A durum value of 2 means that
     * price rises on each move, and any other value means it falls.
     */
    public static double piyasa_say=0;
    public static double piyasa_petrol_durum = 2;
    public static double piyasa_dizel_durum = 1;
    public static double piyasa_benzin_durum = 1;
    public static double piyasa_altin_durum = 2;

    /**
     * Station sale price per litre for each fuel; a value of 0 or less switches that fuel's sales
     * off.
     */
    public static double petrol_satis = 0;
    public static double dizel_satis = 0;
    public static double benzin_satis = 0;

    private AdView mAdView;
    /**
     * The tick loop; it is interrupted in onDestroy.
     */
    Thread thread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new player (no "sifirla" yet) names the company first; MerhabaActivity resets the game.
        PREFERENCES = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Reads the "sifirla" flag; any value other than 1, including an absent key, sends the
        // player to MerhabaActivity.
        if (PREFERENCES.getInt("sifirla", 0) != 1) {
            startActivity(new Intent(getApplicationContext(), MerhabaActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);




        // On API 24 and below the window goes fullscreen; on later versions the status bar stays
        // visible and is painted with the app background color.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            MainActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            MainActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            MainActivity.this.getWindow().setStatusBarColor(MainActivity.this.getResources().getColor(R.color.Backgroundcolor));
        }

        // Loads a banner ad into the layout's AdView.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        PREFERENCES = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Each default string mirrors the field's initializer, so a fresh save starts from the
        // same numbers. A stored string that is not a number would make Double.valueOf throw here.
        para =Double.valueOf(PREFERENCES.getString("money","100000"));
        sirketadi = PREFERENCES.getString("sirketadi", "Şirket İsmi");
        seviye = Double.valueOf(PREFERENCES.getString("seviye","0"));
        piyasafiyattimestamp = Double.valueOf(PREFERENCES.getString("piyasafiyattimestamp","0"));
        reklamtime = Double.valueOf(PREFERENCES.getString("reklamtime","0"));
        oyunparasi = Double.valueOf(PREFERENCES.getString("oyunparasi", "0"));

        kredipara = Double.valueOf(PREFERENCES.getString("kredipara", "0"));
        kredizaman = Double.valueOf(PREFERENCES.getString("kredizaman", "0"));
        petrol_depo = Double.valueOf(PREFERENCES.getString("petrol_depo", "1000"));
        dizel_depo = Double.valueOf(PREFERENCES.getString("dizel_depo", "500"));
        benzin_depo = Double.valueOf(PREFERENCES.getString("benzin_depo", "500"));
        altin_depo = Double.valueOf(PREFERENCES.getString("altin_depo", "100"));
        petrol_fiyat = Double.valueOf(PREFERENCES.getString("petrol_fiyat", "1.5"));
        dizel_fiyat = Double.valueOf(PREFERENCES.getString("dizel_fiyat", "6"));
        benzin_fiyat = Double.valueOf(PREFERENCES.getString("benzin_fiyat", "7"));
        altin_fiyat = Double.valueOf(PREFERENCES.getString("altin_fiyat", "450"));
        piyasa_say = Double.valueOf(PREFERENCES.getString("piyasa_say","0"));
        piyasa_petrol_durum = Double.valueOf(PREFERENCES.getString("piyasa_petrol_durum", "2"));
        piyasa_dizel_durum = Double.valueOf(PREFERENCES.getString("piyasa_dizel_durum", "1"));
        piyasa_benzin_durum = Double.valueOf(PREFERENCES.getString("piyasa_benzin_durum", "1"));
        piyasa_altin_durum = Double.valueOf(PREFERENCES.getString("piyasa_altin_durum", "2"));
        petrol_uretim = Double.valueOf(PREFERENCES.getString("petrol_uretim", "1"));
        petrol_depo_sinir = Double.valueOf(PREFERENCES.getString("petrol_depo_sinir", "10000"));
        dizel_depo_sinir = Double.valueOf(PREFERENCES.getString("dizel_depo_sinir", "10000"));
        benzin_depo_sinir = Double.valueOf(PREFERENCES.getString("benzin_depo_sinir", "10000"));
        petrol_satis = Double.valueOf(PREFERENCES.getString("petrol_satis", "0"));
        dizel_satis = Double.valueOf(PREFERENCES.getString("dizel_satis", "0"));
        benzin_satis = Double.valueOf(PREFERENCES.getString("benzin_satis", "0"));



        // Game tick every second: oil production, station sales every 60 ticks, market prices when the timestamp expires
        thread = new Thread() {
            @Override
            public void run() {
                // Stops once the interrupt flag is set; the catch below sets the flag again when
                // the sleep is interrupted.
                while (!isInterrupted()) {
                    try {
                        Thread.sleep(1000);
                        // Every state change and view update runs on the main thread, so the tick
                        // never overlaps button handlers or other screens touching the same static
                        // fields.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Production runs only while the tank is below its cap, and any
                                // overshoot is clamped. For example, 9,999.5 + 1 = 10,000.5
                                // becomes 10,000 with the default cap. The save is committed
                                // synchronously on every producing tick.
                                if (petrol_depo < petrol_depo_sinir) {
                                    petrol_depo = petrol_depo + petrol_uretim;
                                    petroltext.setText(formatter_miktar.format(petrol_depo) + " LT");
                                    if (petrol_depo > petrol_depo_sinir) {
                                        petrol_depo = petrol_depo_sinir;
                                        petroltext.setText(formatter_miktar.format(petrol_depo) + " LT");
                                    }
                                    // When RafineriActivity.actimi is 1, the oil amount on that
                                    // screen is refreshed as well.
                                    if (RafineriActivity.actimi == 1) {
                                        RafineriActivity.mevcut_petrol.setText(formatter_miktar.format(petrol_depo) + " LT");
                                    }
                                    PREFERENCES = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                    SharedPreferences.Editor editor = PREFERENCES.edit();
                                    editor.putString("petrol_depo", String.valueOf(petrol_depo));
                                    editor.commit();
                                }



                                istasyon_say++;

                                // Every 60th tick, roughly once a minute, each fuel with a
                                // positive sale price sells a batch.
                                if(istasyon_say==60){
                                    istasyon_say=0;
                                    // The batch is (7 − price) × 100 litres and earns that volume
                                    // times the price, so a higher price sells less. At 2 TL that
                                    // is 500 L for 1,000 TL. Nothing sells unless the tank holds
                                    // the whole batch.
                                    if(petrol_satis>0&&petrol_depo>=(7-petrol_satis)*100) {
                                        petrol_depo = petrol_depo -( (7-petrol_satis) * 100);
                                        para = para + ((7-petrol_satis) * 100 * petrol_satis);
                                        paratext.setText(formatter_para.format(para) + " TL");
                                        petroltext.setText(formatter_miktar.format(petrol_depo) + " LT");
                                        PREFERENCES = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                        SharedPreferences.Editor editor = PREFERENCES.edit();
                                        editor.putString("petrol_depo", String.valueOf(petrol_depo));
                                        editor.putString("money", String.valueOf(para));
                                        editor.commit();
                                    }
                                    // Diesel uses 17 as its base. At 6 TL the batch is 1,100 L and
                                    // earns 6,600 TL.
                                    if(dizel_satis>0&&dizel_depo>=(17-dizel_satis)*100) {
                                        dizel_depo = dizel_depo -( (17-dizel_satis) * 100);
                                        para = para + ((17-dizel_satis) * 100 * dizel_satis);
                                        paratext.setText(formatter_para.format(para) + " TL");
                                        dizeltext.setText(formatter_miktar.format(dizel_depo) + " LT");
                                        PREFERENCES = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                        SharedPreferences.Editor editor = PREFERENCES.edit();
                                        editor.putString("dizel_depo", String.valueOf(dizel_depo));
                                        editor.putString("money", String.valueOf(para));
                                        editor.commit();
                                    }
                                    // Gasoline uses 21 as its base. At 7 TL the batch is 1,400 L
                                    // and earns 9,800 TL.
                                    if(benzin_satis>0&&benzin_depo>=(21-benzin_satis)*100) {
                                        benzin_depo = benzin_depo - ((21 - benzin_satis) * 100);
                                        para = para + ((21- benzin_satis) * 100 * benzin_satis) ;
                                        paratext.setText(formatter_para.format(para) + " TL");
                                        benzintext.setText(formatter_miktar.format(benzin_depo) + " LT");
                                        PREFERENCES = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                        SharedPreferences.Editor editor = PREFERENCES.edit();
                                        editor.putString("benzin_depo", String.valueOf(benzin_depo));
                                        editor.putString("money", String.valueOf(para));
                                        editor.commit();
                                    }
                                }
                                // Current Unix time in whole seconds, compared with the stored
                                // market timestamp.
                                Long unix = System.currentTimeMillis() / 1000L;
                                // True once the stored move time is now or past, and also on a
                                // fresh save, where the timestamp is 0. Time spent with the app
                                // closed still yields only one move when the next tick runs.
                                if (piyasafiyattimestamp - unix <= 0 ){

                                    piyasa_say = piyasa_say + 1;
                                    // On every fifth move each trend is rolled again. A price
                                    // below its floor is forced to rise and one above its ceiling
                                    // is forced to fall; otherwise nextInt(2) + 1 picks 1 or 2
                                    // with equal odds.
                                    if(piyasa_say==5){
                                        if(petrol_fiyat<1){
                                            piyasa_petrol_durum = 2;
                                        }else if(petrol_fiyat>3){
                                            piyasa_petrol_durum = 1;
                                        }else {
                                            piyasa_petrol_durum = random.nextInt(3 - 1) + 1;
                                        }
                                        if(dizel_fiyat<3){
                                            piyasa_dizel_durum = 2;
                                        }else if(dizel_fiyat>8){
                                            piyasa_dizel_durum = 1;
                                        }else {
                                            piyasa_dizel_durum = random.nextInt(3 - 1) + 1;
                                        }
                                        if(benzin_fiyat<4){
                                            piyasa_benzin_durum = 2;
                                        }else if(benzin_fiyat>10){
                                            piyasa_benzin_durum = 1;
                                        }else {
                                            piyasa_benzin_durum = random.nextInt(3 - 1) + 1;
                                        }
                                        if(altin_fiyat<300){
                                            piyasa_altin_durum = 2;
                                        }else if(altin_fiyat>600){
                                            piyasa_altin_durum = 1;
                                        }else {
                                            piyasa_altin_durum = random.nextInt(3 - 1) + 1;
                                        }
                                        piyasa_say=0;
                                    }
                                    // The range terms reduce to constants. A rising oil price
                                    // gains a uniform amount in [0, 0.2), and a falling one ends
                                    // in (price − 0.2, price]. For example, 1.5 rising becomes
                                    // something from 1.5 up to under 1.7.
                                    if(piyasa_petrol_durum == 2) {
                                        petrol_fiyat = petrol_fiyat + random.nextDouble() * (petrol_fiyat + 0.2 - petrol_fiyat);
                                    }else {
                                        petrol_fiyat = (petrol_fiyat-0.2) + random.nextDouble() * (petrol_fiyat - (petrol_fiyat - 0.2));
                                    }

                                    // Diesel and gasoline step by up to 1, and gold below by up to
                                    // 10, following the same rise-or-fall pattern as oil.
                                    if(piyasa_dizel_durum == 2) {
                                        dizel_fiyat = dizel_fiyat + random.nextDouble() * (dizel_fiyat + 1 - dizel_fiyat);
                                    }else {
                                        dizel_fiyat = (dizel_fiyat-1) + random.nextDouble() * (dizel_fiyat - (dizel_fiyat - 1));
                                    }
                                    if(piyasa_benzin_durum == 2) {
                                        benzin_fiyat = benzin_fiyat + random.nextDouble() * (benzin_fiyat + 1 - benzin_fiyat);
                                    }else {
                                        benzin_fiyat = (benzin_fiyat-1) + random.nextDouble() * (benzin_fiyat - (benzin_fiyat - 1));
                                    }
                                    if(piyasa_altin_durum == 2) {
                                        altin_fiyat = altin_fiyat + random.nextDouble() * (altin_fiyat + 10 - altin_fiyat);
                                    }else {
                                        altin_fiyat = (altin_fiyat-10) + random.nextDouble() * (altin_fiyat - (altin_fiyat - 10));
                                    }

                                    // Schedules the next move 30 seconds from now, so a trend
                                    // lasts five moves, about two and a half minutes, while the
                                    // game runs. The whole market state is then committed
                                    // together.
                                    piyasafiyattimestamp = System.currentTimeMillis() / 1000L + 30L;
                                    PREFERENCES = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                    SharedPreferences.Editor editor = PREFERENCES.edit();
                                    editor.putString("piyasafiyattimestamp", String.valueOf(piyasafiyattimestamp));
                                    editor.putString("petrol_fiyat", String.valueOf(petrol_fiyat));
                                    editor.putString("dizel_fiyat", String.valueOf(dizel_fiyat));
                                    editor.putString("benzin_fiyat", String.valueOf(benzin_fiyat));
                                    editor.putString("altin_fiyat", String.valueOf(altin_fiyat));
                                    editor.putString("piyasa_say", String.valueOf(piyasa_say));
                                    editor.putString("piyasa_petrol_durum", String.valueOf(piyasa_petrol_durum));
                                    editor.putString("piyasa_dizel_durum", String.valueOf(piyasa_dizel_durum));
                                    editor.putString("piyasa_benzin_durum", String.valueOf(piyasa_benzin_durum));
                                    editor.putString("piyasa_altin_durum", String.valueOf(piyasa_altin_durum));
                                    editor.commit();
                                    // When PiyasaActivity.actimi is 1, the market screen's arrows
                                    // and prices are refreshed: an up arrow for trend 2, and a
                                    // down arrow otherwise.
                                    if(PiyasaActivity.actimi == 1){
                                        if(piyasa_petrol_durum == 2){
                                            PiyasaActivity.petrol_durum.setImageResource(R.drawable.ic_up_arrow);
                                        }else {
                                            PiyasaActivity.petrol_durum.setImageResource(R.drawable.ic_down_arrow);
                                        }
                                        if(piyasa_dizel_durum == 2){
                                            PiyasaActivity.dizel_durum.setImageResource(R.drawable.ic_up_arrow);
                                        }else {
                                            PiyasaActivity.dizel_durum.setImageResource(R.drawable.ic_down_arrow);
                                        }
                                        if(piyasa_benzin_durum == 2){
                                            PiyasaActivity.benzin_durum.setImageResource(R.drawable.ic_up_arrow);
                                        }else {
                                            PiyasaActivity.benzin_durum.setImageResource(R.drawable.ic_down_arrow);
                                        }
                                        if(piyasa_altin_durum == 2){
                                            PiyasaActivity.altin_durum.setImageResource(R.drawable.ic_up_arrow);
                                        }else {
                                            PiyasaActivity.altin_durum.setImageResource(R.drawable.ic_down_arrow);
                                        }
                                        PiyasaActivity.petrolfiyat_text.setText(formatter_para.format(petrol_fiyat) + " TL");
                                        PiyasaActivity.dizelfiyat_text.setText(formatter_para.format(dizel_fiyat) + " TL");
                                        PiyasaActivity.benzinfiyat_text.setText(formatter_para.format(benzin_fiyat) + " TL");
                                        PiyasaActivity.altinfiyat_text.setText(formatter_para.format(altin_fiyat) + " TL");
                                    }

                                }

                            }
                        });
                    } catch (InterruptedException e) {
                        // onDestroy interrupts the sleep; the flag is set again so the loop ends.
                        interrupt();
                    }
                }
            }
        };

        // Starts before the text views below are looked up. That order works only because the
        // first tick sleeps a second and then is queued with runOnUiThread, so it cannot run until
        // this onCreate on the main thread has returned.
        thread.start();

        paratext = findViewById(R.id.paratext);
        optext = findViewById(R.id.optext);
        petrol_uretim_text = findViewById(R.id.petrol_uretim_text);
        sirketaditext = findViewById(R.id.sirketaditext);
        bankaborcutext = findViewById(R.id.bankaborcutext);
        petroltext = findViewById(R.id.petroltext);
        dizeltext = findViewById(R.id.dizeltext);
        benzintext = findViewById(R.id.benzintext);
        altintext = findViewById(R.id.altintext);
        seviyetext = findViewById(R.id.seviyetext);


        // Both calls write to seviyetext and bankaborcutext, so they must come after the lookups
        // above.
        SeviyeHesapla();
        FaizAl();

        istasyonlarbutton = findViewById(R.id.istasyonlarbutton);
        yakitdeposubutton = findViewById(R.id.yakitdeposubutton);
        bankabutton = findViewById(R.id.bankabutton);
        piyasabutton = findViewById(R.id.piyasabutton);
        sondajbutton = findViewById(R.id.sondajbutton);
        rafineributton = findViewById(R.id.rafineributton);
        arabagalerisibutton = findViewById(R.id.arabagalerisibutton);
        opbutton = findViewById(R.id.opbutton);
        ayarlarbutton = findViewById(R.id.ayarlarbutton);

        // Fills the screen from the loaded values; after this, the tick code refreshes only the
        // fields it changes.
        paratext.setText(formatter_para.format(para) + " TL");
        optext.setText(formatter_miktar.format(oyunparasi) + " Adet");
        sirketaditext.setText(sirketadi);
        bankaborcutext.setText(formatter_para.format(kredipara) + " TL");
        petrol_uretim_text.setText(formatter_miktar.format(petrol_uretim) + " LT");
        petroltext.setText(formatter_miktar.format(petrol_depo) + " LT");
        dizeltext.setText(formatter_miktar.format(dizel_depo) + " LT");
        benzintext.setText(formatter_miktar.format(benzin_depo) + " LT");
        altintext.setText(formatter_miktar.format(altin_depo) + " GR");



        // Each of the navigation buttons that follow opens its screen on top of this one, leaving
        // this screen and its tick loop running.
        istasyonlarbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), StationActivity.class);
                startActivity(intent);

            }
        });

        yakitdeposubutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), YakitDeposuActivity.class);
                startActivity(intent);
            }
        });

        bankabutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), BankaActivity.class);
                startActivity(intent);
            }
        });

        piyasabutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), PiyasaActivity.class);
                startActivity(intent);
            }
        });

        sondajbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SondajActivity.class);
                startActivity(intent);
            }
        });

        rafineributton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), RafineriActivity.class);
                startActivity(intent);
            }
        });

        arabagalerisibutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ArabaGalerisiActivity.class);
                startActivity(intent);
            }
        });

        opbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Odullu_ReklamActivity.class);
                startActivity(intent);
            }
        });

        ayarlarbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), AyarlarActivity.class);
                startActivity(intent);
                // The process ends right after the settings screen is requested. All static fields
                // are dropped, so only values already committed to preferences survive.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A recreated screen (a rotation, say) starts its own thread, so this one must end. The
        // first run finishes before it starts one.
        if (thread != null) {
            thread.interrupt();
        }
    }

    /**
     * True when the text is a whole number in int range, the form that the screens' Integer.valueOf
     * calls need; anything else, such as "12345678901" or " 5", they must refuse.
     */
    public static boolean SayiMi(CharSequence miktar) {
        // Returns true only when Integer.valueOf accepts the text. A null argument becomes the
        // string "null" and returns false.
        try {
            Integer.valueOf(String.valueOf(miktar));
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The thresholds are cumulative totals: 1,000, +1,500 = 2,500, +2,500 = 5,000, +6,000 =
     * 11,000, +7,000 = 18,000, +8,500 = 26,500, +12,000 = 38,500, the same bands as
     * ArabaGalerisiActivity.SeviyeHesapla. Each later check overwrites the earlier ones, so they
     * must stay in ascending order. For example, seviye 3,000 shows "3 | 500/2.500" with
     * seviyene = 3. A negative seviye leaves both the text and seviyene unchanged.
     */
    public void SeviyeHesapla (){
        if (seviye >= 0) {
            seviyetext.setText("1 | " + formatter_miktar.format(seviye) + "/1.000" );
            seviyene=1;
        }
        if (seviye >= 1000) {
            seviyetext.setText("2 | " + formatter_miktar.format(seviye-1000) + "/1.500" );
            seviyene=2;
        }
        if (seviye >= 2500) {
            seviyetext.setText("3 | " + formatter_miktar.format(seviye-2500) + "/2.500");
            seviyene=3;
        }
        if (seviye >= 5000) {
            seviyetext.setText("4 | " + formatter_miktar.format(seviye-5000) + "/6.000" );
            seviyene=4;
        }
        if (seviye >= 11000) {
            seviyetext.setText("5 | " + formatter_miktar.format(seviye-11000) + "/7.000" );
            seviyene=5;
        }
        if (seviye >= 18000) {
            seviyetext.setText("6 | " + formatter_miktar.format(seviye-18000) + "/8.500" );
            seviyene=6;
        }
        if (seviye >= 26500) {
            seviyetext.setText("7 | " + formatter_miktar.format(seviye-26500) + "/12.000" );
            seviyene=7;
        }
        // The last band shows a title instead of a progress count and sets level 8.
        if (seviye >= 38500) {
            seviyetext.setText("Holding Sahibi");
            seviyene=8;
        }
    }

    /**
     * Charges loan interest of 10 % for each whole hour since kredizaman. The first call only
     * stamps the current time. Later calls charge only after at least one full hour; they reset
     * the stamp to now, so a leftover part of an hour is not carried over.
     */
    public void FaizAl(){
        SharedPreferences.Editor editor;
        PREFERENCES = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = PREFERENCES.edit();
        Long unix = System.currentTimeMillis() / 1000L;
        if (kredizaman==0){
            kredizaman = unix;
            editor.putString("kredizaman", String.valueOf(kredizaman));
            editor.commit();
        }else {
            // Elapsed seconds are converted to whole hours by truncation; for example, 7,000 s
            // gives 1 hour.
            int saat = (int) ((unix - kredizaman) / 60 / 60);
            if (saat >= 1) {
                // This is integer arithmetic on the truncated balance, evaluated left to right.
                // For a balance of 1,234.56 over 3 hours: 3 × 1234 = 3702, then / 100 = 37, then ×
                // 10 = 370. The new balance is 1,604.56.
                kredipara = (kredipara + (saat * (int) kredipara / 100 * 10));
                kredizaman = unix;
                bankaborcutext.setText(formatter_para.format(kredipara) + " TL");
                editor.putString("kredipara", String.valueOf(kredipara));
                editor.putString("kredizaman", String.valueOf(kredizaman));
                editor.commit();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back ends the whole process instead of finishing this screen; every change has already
        // been committed to preferences.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
