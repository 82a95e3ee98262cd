/*
 * Runs the bank screen, where the player borrows against a limit set by level points and repays
 * from cash. Balance, debt, points and the debt timestamp are static members of MainActivity and
 * are read and written directly. On open, the screen shows the debt and the limit, then FaizAl
 * charges hourly interest before any click. Borrowing and repaying each validate the typed amount,
 * move it between cash and debt, refresh the labels here and on MainActivity, and commit "money"
 * and "kredipara" to the default SharedPreferences.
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

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class BankaActivity extends AppCompatActivity {
    NumberFormat formatter_para = new DecimalFormat("###,###,##0.00");
    NumberFormat formatter_miktar = new DecimalFormat("#,###");
    SharedPreferences preferences;
    private AdView mAdView;
    /**
     * Limit multiplier: the borrowing limit is seviyene times 50,000.
     */
    int seviyene;
    TextView kredilimititext,bankaborcunuztext;
    /**
     * Reread from the input box on every click; it is the only source of the amount.
     */
    Editable kredimiktari;
    EditText kredimiktaritext;
    MediaPlayer moneysound;
    Button kredicek,krediode;
    private Toast toast;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banka);
        //Status Bar Color
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.Backgroundcolor));
        }
        //Reklam Gösterme
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        kredilimititext = findViewById(R.id.kredilimititext);
        bankaborcunuztext = findViewById(R.id.bankaborcunuztext);
        kredimiktaritext = findViewById(R.id.kredimiktaritext);
        kredicek = findViewById(R.id.kredicek);
        krediode = findViewById(R.id.krediode);
        moneysound=MediaPlayer.create(this,R.raw.moneysound);
        bankaborcunuztext.setText("Banka Borcunuz : "+formatter_para.format(MainActivity.kredipara)+" TL");
        // Tiers break at 5,000 and 18,000 points, where SeviyeHesapla in ArabaGalerisiActivity
        // starts levels 4 and 6. A player at 6,000 points gets seviyene 5 and a limit of 250,000.
        // With negative points no branch runs, seviyene stays 0 and the label keeps its layout
        // text.
        if (MainActivity.seviye>=0){
            seviyene=1;
            kredilimititext.setText("Çekilebilir Toplam Kredi Limiti : "+formatter_para.format(seviyene *50000) +" TL");
        }
        if (MainActivity.seviye>=5000){
            seviyene=5;
            kredilimititext.setText("Çekilebilir Toplam Kredi Limiti : "+formatter_para.format(seviyene *50000)+" TL");
        }
        if (MainActivity.seviye>=18000){
            seviyene=10;
            kredilimititext.setText("Çekilebilir Toplam Kredi Limiti : "+formatter_para.format(seviyene *50000)+" TL");
        }
        // Runs after seviyene is set, but interest does not depend on it.
        FaizAl();
        //SharedPreferences
        preferences= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        final SharedPreferences.Editor editor =preferences.edit();
        kredicek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                kredimiktari = kredimiktaritext.getText();
                // Trimmed, so input made only of spaces counts as blank.
                if (!kredimiktari.toString().trim().equals("")) {
                    // Rejects what MainActivity.SayiMi rejects before any Integer.valueOf parse
                    // runs.
                    if(!MainActivity.SayiMi(kredimiktari)){
                        Olumsuz("Geçerli Bir Sayı Giriniz!");
                        return;
                    }
                    // The new total debt may not pass the limit. Debt 40,000 plus a request of
                    // 15,000 is refused at level 1, since 55,000 exceeds 50,000. The debt is
                    // truncated to a whole number, and the sum is taken in long so it cannot
                    // overflow.
                    if (Integer.valueOf(String.valueOf(kredimiktari)) > 0) {
                        //Kredi alma limiti 50bin cinsinde ayarlanmıştır.
                        if ((long)MainActivity.kredipara+ Integer.valueOf(String.valueOf(kredimiktari)) > seviyene *50000 ){
                             Olumsuz("Daha Fazla Çekemezsiniz!");
                        }else{
                            // The same parsed amount goes to both debt and cash, so borrowing
                            // never changes net worth.
                            MainActivity.kredipara = MainActivity.kredipara + Integer.valueOf(String.valueOf(kredimiktari));
                            MainActivity.para = MainActivity.para + Integer.valueOf(String.valueOf(kredimiktari));
                            bankaborcunuztext.setText("Banka Borcunuz : " + formatter_para.format(MainActivity.kredipara) + " TL");
                            MainActivity.paratext.setText(formatter_para.format(MainActivity.para) + " TL");
                            MainActivity.bankaborcutext.setText(formatter_para.format(MainActivity.kredipara) + " TL");
                            Olumlu("Para Hesabınıza Geçti!");
                            editor.putString("money", String.valueOf(MainActivity.para));
                            editor.putString("kredipara", String.valueOf(MainActivity.kredipara));
                            editor.commit();
                            // Clears the box only on success, so a refused amount stays there to
                            // be edited.
                            kredimiktaritext.setText("");
                            moneysound.start();
                        }
                    }else  Olumsuz("0'dan Büyük Bir Değer Girin!");
                } else Olumsuz("Boş Bırakmayınız !");
            }
        });
        krediode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                kredimiktari = kredimiktaritext.getText();
                if (!kredimiktari.toString().trim().equals("")) {
                    if(!MainActivity.SayiMi(kredimiktari)){
                        Olumsuz("Geçerli Bir Sayı Giriniz!");
                        return;
                    }
                    if (Integer.valueOf(String.valueOf(kredimiktari)) > 0) {
                        // Compares against the whole part of the debt. With a debt of 10,000.50, a
                        // payment of 10,000 is allowed and leaves 0.50, while 10,001 is refused.
                        if (Integer.valueOf(String.valueOf(kredimiktari)) > (int) MainActivity.kredipara){
                            Olumsuz("Fazlasını Ödeyemessin!");
                        }else if (MainActivity.para>=Integer.valueOf(String.valueOf(kredimiktari))){
                            MainActivity.kredipara = MainActivity.kredipara - Integer.valueOf(String.valueOf(kredimiktari));
                            MainActivity.para = MainActivity.para - Integer.valueOf(String.valueOf(kredimiktari));
                            bankaborcunuztext.setText("Banka Borcunuz : " + formatter_para.format(MainActivity.kredipara) + " TL");
                            MainActivity.paratext.setText(formatter_para.format(MainActivity.para) + " TL");
                            MainActivity.bankaborcutext.setText(formatter_para.format(MainActivity.kredipara) + " TL");
                            Olumlu("Ödemeniz Yapıldı!");
                            editor.putString("money", String.valueOf(MainActivity.para));
                            editor.putString("kredipara", String.valueOf(MainActivity.kredipara));
                            editor.commit();
                            kredimiktaritext.setText("");
                            moneysound.start();
                        }else  Olumsuz("Yetersiz Para!");
                    }else  Olumsuz("0'dan Büyük Bir Değer Girin!");
                } else Olumsuz("Boş Bırakmayınız !");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player created in onCreate.
        moneysound.release();
    }
    //FAİZ HESAPLAMA
    public void FaizAl(){
        //SharedPreferences
        preferences= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        final SharedPreferences.Editor editor =preferences.edit();
        // Whole seconds since the epoch, matching the units kept in MainActivity.kredizaman.
        Long anlikzaman = System.currentTimeMillis() / 1000;
        // A zero timestamp means no start time has been recorded; the current time is saved and no
        // interest is charged on this visit.
        if (MainActivity.kredizaman == 0) {
            MainActivity.kredizaman = anlikzaman;
            editor.putString("kredizaman", String.valueOf(MainActivity.kredizaman));
            editor.commit();
        } else { //0 dan farklıysa saat hesaplaması yap
                // Whole hours elapsed, rounded down: 5,400 seconds gives 1.
                int saat = (int) ((anlikzaman - MainActivity.kredizaman) / 60.0 / 60.0);

                // Under one hour, nothing changes and the timestamp is kept, so time keeps
                // building toward the next full hour.
                if (saat >= 1) {
                    //Kredi Faizi 10 Üzerinden Alınmaktadır.
                    MainActivity.kredipara=  MainActivity.kredipara+(saat*((int)MainActivity.kredipara)/100)*10;
                    // Resets the clock to now, so the part of an hour beyond the counted whole
                    // hours is dropped: after 1.9 hours, one hour is charged and the 0.9 is not
                    // carried over.
                    MainActivity.kredizaman = anlikzaman;
                    bankaborcunuztext.setText("Banka Borcunuz : " + formatter_para.format(MainActivity.kredipara) + " TL");
                    MainActivity.bankaborcutext.setText(formatter_para.format(MainActivity.kredipara)+" TL");
                    editor.putString("kredipara", String.valueOf(MainActivity.kredipara));
                    editor.putString("kredizaman", String.valueOf(MainActivity.kredizaman));
                    editor.commit();
                }
        }
    }
    /**
     * Cancels the previous toast and shows a centered one on the olumlu background; Olumsuz below
     * does the same with the olumsuz background.
     */
    public void Olumlu(String string) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(getApplicationContext(), string, Toast.LENGTH_SHORT);
        TextView v = new TextView(getApplicationContext());
        v.setText(string);
        v.setBackgroundResource(R.drawable.olumlu);
        v.setTextColor(getResources().getColor(R.color.Beyaz));
        toast.setView(v);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }
    public void Olumsuz(String string){
        if(toast != null){
            toast.cancel();
        }
        toast = Toast.makeText(getApplicationContext(), string, Toast.LENGTH_SHORT);
        TextView v = new TextView(getApplicationContext());
        v.setText(string);
        v.setBackgroundResource(R.drawable.olumsuz);
        v.setTextColor(getResources().getColor(R.color.Beyaz));
        toast.setView(v);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }
}
