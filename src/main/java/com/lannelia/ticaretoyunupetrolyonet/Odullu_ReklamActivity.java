/*
 * Lets the player earn game units by watching a rewarded video ad and convert units into money,
 * working directly on static fields and views held by MainActivity. Ad callbacks set and clear a
 * loaded flag. A background thread wakes every second and compares MainActivity.reklamtime, a
 * cooldown end in epoch seconds, with the current time. It then switches the watch button between
 * countdown, loading and ready states. A reward adds 250 units and sets an 8-minute cooldown, and
 * closing the ad reports the outcome and requests the next ad. Each balance change is also written
 * as strings to the default SharedPreferences.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class Odullu_ReklamActivity extends AppCompatActivity implements RewardedVideoAdListener {
    TextView zamantext;
    TextView mevcutoyunparasi;
    Button opkazanbutton;
    Button donusturbutton;
    SharedPreferences preferences;
    /**
     * Two decimals with grouping in the default locale's symbols, so 12345.5 prints as 12,345.50
     * in an English locale. formatter_miktar drops decimals, so 1234 prints as 1,234.
     */
    NumberFormat formatter_para = new DecimalFormat("###,###,##0.00");
    NumberFormat formatter_miktar = new DecimalFormat("#,###");
    /**
     * Set by onRewardedVideoAdLoaded and cleared when an ad closes. The ticker enables the watch
     * button only while this is true and the cooldown has passed.
     */
    boolean yukledimi;
    MediaPlayer moneysound;
    private Toast toast;
    /**
     * Counts onRewarded calls for the ad on screen. onRewardedVideoAdClosed resets it.
     */
    int ver=0;
    EditText opmiktaritext;
    Editable opmiktar;
    RewardedVideoAd mAd;
    private AdView mAdView;
    Thread zamanlayici;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_odullu__reklam);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N)
        {
            getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        else
        {
            Window window = this.getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
// clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

// finally change the color
            window.setStatusBarColor(this.getResources().getColor(R.color.Backgroundcolor));
        }
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner loads separately and plays no part in the reward flow.
        mAdView.loadAd(adRequest);
        // Created once, replayed on each successful conversion, and released in onDestroy.
        moneysound = MediaPlayer.create(this,R.raw.moneysound);
        opkazanbutton = findViewById(R.id.opkazanbutton);
        donusturbutton = findViewById(R.id.donusturbutton);
        zamantext = findViewById(R.id.zamantext);
        mevcutoyunparasi = findViewById(R.id.mevcutoyunparasi);
        opmiktaritext = findViewById(R.id.opmiktaritext);
        // Starts disabled; only the ticker turns it on, at the earliest about one second after
        // creation.
        opkazanbutton.setEnabled(false);
        mevcutoyunparasi.setText("Mevcut Oyun Parası : "+formatter_miktar.format(MainActivity.oyunparasi)+" Adet");
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Created once here and reused by the convert listener for every later commit.
        SharedPreferences.Editor editor = preferences.edit();
        MobileAds.initialize(this, "ca-app-pub-0000000000000000/0000000000");
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);
        // The first ad request; its result arrives through onRewardedVideoAdLoaded or
        // onRewardedVideoAdFailedToLoad.
        mAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
        opkazanbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling before showing stops a second tap from showing the ad twice. If no ad
                // is loaded nothing else happens, and the ticker restores the right state within a
                // second.
                opkazanbutton.setEnabled(false);
                if (mAd.isLoaded()) {
                    mAd.show();
                }
            }
        });
        donusturbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                opmiktar = opmiktaritext.getText();
                if(opmiktar.toString().trim().equals("")){
                    Olumsuz("Boş Bırakmayınız!");
                }
                else {
                    // The text is parsed again at each use. Text that is not an int, such as "1.5"
                    // or a value outside the int range, is refused first.
                    if(!MainActivity.SayiMi(opmiktar)){
                        Olumsuz("Geçerli Bir Sayı Giriniz!");
                        return;
                    }
                    // Each unit converts to 100 money: entering 3 with 5 units adds 300 to para
                    // and leaves 2 units. Zero or negative input is refused and cleared, while an
                    // amount above the balance keeps the text for correction.
                    if(Integer.valueOf(String.valueOf(opmiktar))>0) {
                        if (MainActivity.oyunparasi >= Integer.valueOf(String.valueOf(opmiktar))) {
                            MainActivity.para = MainActivity.para + (100 * Integer.valueOf(String.valueOf(opmiktar)));
                            MainActivity.oyunparasi = MainActivity.oyunparasi - Integer.valueOf(String.valueOf(opmiktar));
                            MainActivity.paratext.setText(formatter_para.format(MainActivity.para) + " TL");
                            MainActivity.optext.setText(formatter_miktar.format(MainActivity.oyunparasi) + " Adet");
                            mevcutoyunparasi.setText("Mevcut Oyun Parası : " + formatter_miktar.format(MainActivity.oyunparasi) + " Adet");
                            Olumlu("Para Hesabınıza Geçti!");
                            // Both balances are committed together, so the stored money and units
                            // change in the same write.
                            editor.putString("money", String.valueOf(MainActivity.para));
                            editor.putString("oyunparasi", String.valueOf(MainActivity.oyunparasi));
                            editor.commit();
                            moneysound.start();
                            opmiktaritext.setText("");
                        } else {
                            Olumsuz("Yetersiz Oyun Parası!");
                        }
                    }
                    else{
                        Olumsuz("0'dan Büyük Değer Giriniz!");
                        opmiktaritext.setText("");
                    }
                }
            }
        });
        // The thread itself only sleeps. Each tick posts its view updates through runOnUiThread,
        // since views may be changed only on the UI thread.
        zamanlayici = new Thread() {
            public void run() {
                while (!isInterrupted()) {
                    try {
                        Thread.sleep(1000);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Long suankizaman = System.currentTimeMillis() / 1000;
                                double alamazzaman = MainActivity.reklamtime - suankizaman;
                                double dakika = alamazzaman / 60;
                                // alamazzaman is the remaining cooldown in seconds. With 130
                                // seconds left, dakika is about 2.17 and saniye is 130 - 120 = 10,
                                // shown as "2 Dakika 10 Saniye"; the int casts truncate.
                                double saniye = alamazzaman - (Math.floor(dakika) * 60);
                                // Once the cooldown has passed, whether the button works depends
                                // only on whether an ad has loaded.
                                if (alamazzaman <= 0) {
                                    if(!yukledimi) {
                                        opkazanbutton.setBackgroundResource(R.drawable.alamaz);
                                        opkazanbutton.setText("Reklam Yükleniyor...");
                                        zamantext.setText("Reklam Yükleniyor...");
                                        opkazanbutton.setEnabled(false);
                                    }
                                    else {
                                        zamantext.setText("Reklam İzleyebilirsiniz.");
                                        opkazanbutton.setBackgroundResource(R.drawable.alabilir);
                                        opkazanbutton.setText("Reklam İzle");
                                        zamantext.setTextColor(getResources().getColor(R.color.DarkGreen));
                                        opkazanbutton.setEnabled(true);
                                    }
                                } else {
                                    zamantext.setText((int) dakika + " Dakika " + (int) saniye + " Saniye Sonra İzleyebilirsiniz.");
                                    zamantext.setTextColor(getResources().getColor(R.color.Olumsuz));
                                    opkazanbutton.setBackgroundResource(R.drawable.alamaz);
                                    opkazanbutton.setText("Süre Dolmadı!");
                                    opkazanbutton.setEnabled(false);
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
        zamanlayici.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The interrupt ends the ticker loop, and release frees the sound player's resources.
        zamanlayici.interrupt();
        moneysound.release();
    }
    public void Olumlu(String uyari) {
        if (toast != null) toast.cancel();
        toast = Toast.makeText(getApplicationContext(), uyari, Toast.LENGTH_SHORT);
        TextView v = new TextView(getApplicationContext());
        v.setText(uyari);
        v.setBackgroundResource(R.drawable.olumlu);
        v.setTextColor(getResources().getColor(R.color.Beyaz));
        toast.setView(v);
        toast.setGravity(Gravity.CENTER_HORIZONTAL| Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }
    public void Olumsuz(String uyari) {
        if (toast != null) toast.cancel();
        toast = Toast.makeText(getApplicationContext(), uyari, Toast.LENGTH_SHORT);
        TextView v = new TextView(getApplicationContext());
        v.setText(uyari);
        v.setBackgroundResource(R.drawable.olumsuz);
        v.setTextColor(getResources().getColor(R.color.Beyaz));
        toast.setView(v);
        toast.setGravity(Gravity.CENTER_HORIZONTAL| Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        yukledimi = true;
    }

    /**
     * These callbacks need no action: the reward is handled in onRewarded and the reload in
     * onRewardedVideoAdClosed.
     */
    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // The success message shows only when exactly one reward has been counted for this ad. Any
        // other count takes the failure branch.
        if(ver==1){
            Olumlu("Oyun Parası Kazandınız!");
        }
        else {
            Olumsuz("Ödül Alamadınız!");
        }
        // A shown ad is used up: the count starts again and the next ad is requested, so the
        // button shows the loading state until it has loaded, and is ready again once the
        // cooldown has passed.
        ver=0;
        yukledimi = false;
        mAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Each reward adds 250 units and starts an 8-minute cooldown from now. At 1,000,000 epoch
        // seconds reklamtime becomes 1,000,480, so the ticker's next pass shows about 7 minutes 59
        // seconds.
        MainActivity.oyunparasi=MainActivity.oyunparasi+250;
        MainActivity.optext.setText(formatter_miktar.format(MainActivity.oyunparasi) + " Adet");
        mevcutoyunparasi.setText("Mevcut Oyun Parası : " + formatter_miktar.format(MainActivity.oyunparasi) + " Adet");
        ver++;
        Long okunanmilisaniye = System.currentTimeMillis();
        MainActivity.reklamtime = (okunanmilisaniye / 1000) + 480;
        // A fresh editor saves only the two changed values; a reward leaves the money balance
        // untouched.
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("oyunparasi", String.valueOf(MainActivity.oyunparasi));
        editor.putString("reklamtime", String.valueOf(MainActivity.reklamtime));
        editor.commit();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // yukledimi stays false here, so after the cooldown the ticker keeps showing the loading
        // state.
        Olumsuz("Reklam Yüklenemedi!");
    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
