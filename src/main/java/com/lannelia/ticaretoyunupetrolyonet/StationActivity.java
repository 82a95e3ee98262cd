/*
 * Shows and edits the three sale prices held in MainActivity's static fields petrol_satis,
 * dizel_satis and benzin_satis, along with a per-hour LT figure derived from each price. onCreate
 * loads the layout, sets the window mode, requests a banner ad, fills the texts from the current
 * static values and attaches one click listener per price button. Each listener checks, in order,
 * MainActivity.seviye, empty text, SayiMi, a positive value and a per-product range. Only when
 * every check passes does it write the static field, refresh both texts, save to default
 * SharedPreferences and play the success sound.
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

public class StationActivity extends AppCompatActivity {

    /**
     * Default shared preferences, opened in onCreate only after the initial texts are drawn; the
     * listeners all write through the one editor taken from it there.
     */
    SharedPreferences preferences;

    /**
     * Money format with grouping and exactly two decimals, so 4 prints as "4.00" and 1234.5 as
     * "1,234.50"; separators follow the device's default locale because the DecimalFormat is built
     * from a pattern alone.
     */
    NumberFormat formatter_para = new DecimalFormat("###,###,##0.00");
    /**
     * Whole-number format with grouping for the LT figures, so 700.0 prints as "700" and any
     * fraction is rounded away.
     */
    NumberFormat formatter_miktar = new DecimalFormat("#,###");

    TextView petrol_satis_fiyati,dizel_satis_fiyati,benzin_satis_fiyati,petrol_saatlik_satis,dizel_saatlik_satis,benzin_saatlik_satis;
    Button petrol_fiyat_button,dizel_fiyat_button,benzin_fiyat_button;

    EditText petrol_fiyat_miktar,dizel_fiyat_miktar,benzin_fiyat_miktar;
    /**
     * Each holds the text its listener read on the latest click and is used only within that
     * click.
     */
    Editable petrol_miktar,dizel_miktar,benzin_miktar;

    /**
     * Started after every accepted price change and released in onDestroy.
     */
    MediaPlayer basarilisound;

    /**
     * The toast currently shown, shared by Olumlu and Olumsuz so that a new message replaces the
     * previous one instead of queuing behind it.
     */
    private Toast toast;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station);


        //tam ekran İçin Gerekli Kodlar
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            // On API 24 and below the window goes fullscreen and hides the status bar; newer
            // versions keep the bar and color it instead.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        else {
            //Sdk 24 üzeri çalışan kodlar
            Window window = getWindow();
            // setStatusBarColor only takes effect when system bar backgrounds are drawn and the
            // translucent status flag is off, hence these two calls first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.Backgroundcolor)); //change status bar color
        }


        // The request carries no extra options; loadAd fetches in the background and the rest of
        // onCreate does not wait for it.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        basarilisound = MediaPlayer.create(this,R.raw.basarilisound);

        petrol_satis_fiyati = findViewById(R.id.petrol_satis_fiyati);
        dizel_satis_fiyati = findViewById(R.id.dizel_satis_fiyati);
        benzin_satis_fiyati = findViewById(R.id.benzin_satis_fiyati);

        petrol_saatlik_satis = findViewById(R.id.petrol_saatlik_satis);
        dizel_saatlik_satis = findViewById(R.id.dizel_saatlik_satis);
        benzin_saatlik_satis = findViewById(R.id.benzin_saatlik_satis);

        petrol_fiyat_button = findViewById(R.id.petrol_fiyat_button);
        dizel_fiyat_button = findViewById(R.id.dizel_fiyat_button);
        benzin_fiyat_button = findViewById(R.id.benzin_fiyat_button);

        petrol_fiyat_miktar = findViewById(R.id.petrol_fiyat_miktar);
        dizel_fiyat_miktar = findViewById(R.id.dizel_fiyat_miktar);
        benzin_fiyat_miktar = findViewById(R.id.benzin_fiyat_miktar);


        // These texts show whatever values the static fields held when this screen opened.
        petrol_satis_fiyati.setText(formatter_para.format(MainActivity.petrol_satis) + " TL");
        dizel_satis_fiyati.setText(formatter_para.format(MainActivity.dizel_satis) + " TL");
        benzin_satis_fiyati.setText(formatter_para.format(MainActivity.benzin_satis) + " TL");


        // The per-hour figure is (7 - price) * 100, so price 4 shows "300 LT" and the highest
        // accepted price 6 shows "100 LT"; at a price of 0 or below the text keeps its layout
        // value.
        if (MainActivity.petrol_satis > 0){
            petrol_saatlik_satis.setText(formatter_miktar.format((7.0 - MainActivity.petrol_satis)*100.0) + " LT");
        }

        // Same rule with base 17: price 10 gives 700, and the accepted range 6 to 16 maps to 1100
        // down to 100.
        if (MainActivity.dizel_satis > 0){
            dizel_saatlik_satis.setText(formatter_miktar.format((17.0 - MainActivity.dizel_satis)*100.0) + " LT");
        }

        // Base 21: price 8 gives 1300 and price 20 gives 100.
        if (MainActivity.benzin_satis > 0){
            benzin_saatlik_satis.setText(formatter_miktar.format((21.0 - MainActivity.benzin_satis)*100.0) + " LT");
        }


        //tetikleyiciler
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // One editor serves all three listeners; each puts its own key and commits, so the save is
        // written synchronously at click time.
        final SharedPreferences.Editor editor = preferences.edit();


        petrol_fiyat_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text is read on every click, so the checks see whatever is in the field at
                // that moment.
                petrol_miktar = petrol_fiyat_miktar.getText();

                // The threshold 18000 and the level named in the refusal message below are marked
                // to change together. The same pair appears in the diesel and gasoline listeners.
                if (MainActivity.seviye >= 18000){

                    // Only this emptiness test trims the text. The parses below use the raw text,
                    // so leading or trailing spaces, non-digits or a value beyond int range are
                    // refused first.
                    if (!petrol_miktar.toString().trim().equals("")){
                        // This return comes before any parse and leaves the entered text in place;
                        // the Integer.valueOf calls below are reached only after SayiMi returns
                        // true.
                        if(!MainActivity.SayiMi(petrol_miktar)){
                            Olumsuz("Geçerli Bir Sayı Giriniz!");
                            return;
                        }


                        // Zero or a negative number falls to the else branch, which reports it and
                        // clears the field; "0" is refused here, while "7" passes this test and is
                        // refused by the range test.
                        if (Integer.valueOf(String.valueOf(petrol_miktar)) > 0){

                             //!Sınır Değiştir!
                            if(Integer.valueOf(String.valueOf(petrol_miktar)) >= 2 & Integer.valueOf(String.valueOf(petrol_miktar)) <= 6){

                                // Accepted prices are 2 to 6 inclusive, and these bounds, the
                                // refusal text and the base 7 of the per-hour figure are tied
                                // together. The static field is set first so the texts and the
                                // saved value below all read the new price.
                                MainActivity.petrol_satis = Integer.valueOf(String.valueOf(petrol_miktar));
                                petrol_satis_fiyati.setText(formatter_para.format(MainActivity.petrol_satis)+ " TL");


                                petrol_saatlik_satis.setText(formatter_miktar.format((7.0 - MainActivity.petrol_satis)*100.0) + " LT"); //!Sınır Değiştir!

                                Olumlu("Fiyat Değişti!");


                                // Saved as a string under "petrol_satis", and commit finishes
                                // before the sound starts.
                                editor.putString("petrol_satis", String.valueOf(MainActivity.petrol_satis));
                                editor.commit();
                                basarilisound.start();

                                // The field is cleared after a save or a value refusal, but the
                                // empty-text and SayiMi refusals leave it as typed.
                                petrol_fiyat_miktar.setText("");
                            }
                            else{

                                Olumsuz("2 ve 6 Arasında Değer Giriniz."); //!Sınır Değiştir!

                                petrol_fiyat_miktar.setText("");
                            }




                        }
                        else{

                            Olumsuz("0'dan Büyük Değer Giriniz!");

                            petrol_fiyat_miktar.setText("");
                        }



                    }
                    else{

                        Olumsuz("Boş Bırakmayınız!");
                    }


                }
                else {

                    Olumsuz("6 Level ve Üzeri Olmanız Gerekli!"); //!Sınır Değiştir!

                }

            }
        });


        dizel_fiyat_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dizel_miktar = dizel_fiyat_miktar.getText();

                if (MainActivity.seviye >= 18000){

                    if (!dizel_miktar.toString().trim().equals("")){
                        if(!MainActivity.SayiMi(dizel_miktar)){
                            Olumsuz("Geçerli Bir Sayı Giriniz!");
                            return;
                        }


                        // Same order of checks as the petrol listener; only the range 6 to 16, the
                        // base 17 and the key "dizel_satis" differ.
                        if (Integer.valueOf(String.valueOf(dizel_miktar)) > 0){

                            //!Sınır Değiştir!
                            if(Integer.valueOf(String.valueOf(dizel_miktar)) >= 6 & Integer.valueOf(String.valueOf(dizel_miktar)) <= 16){

                                // A value such as 10 is stored here and then shown as "10.00 TL"
                                // and "700 LT".
                                MainActivity.dizel_satis = Integer.valueOf(String.valueOf(dizel_miktar));
                                dizel_satis_fiyati.setText(formatter_para.format(MainActivity.dizel_satis)+ " TL");


                                dizel_saatlik_satis.setText(formatter_miktar.format((17.0 - MainActivity.dizel_satis)*100.0) + " LT"); //!Sınır Değiştir!

                                Olumlu("Fiyat Değişti!");


                                editor.putString("dizel_satis", String.valueOf(MainActivity.dizel_satis));
                                editor.commit();
                                basarilisound.start();

                                dizel_fiyat_miktar.setText("");
                            }
                            else{

                                Olumsuz("6 ve 16 Arasında Değer Giriniz."); //!Sınır Değiştir!

                                dizel_fiyat_miktar.setText("");
                            }




                        }
                        else{

                            Olumsuz("0'dan Büyük Değer Giriniz!");

                            dizel_fiyat_miktar.setText("");
                        }



                    }
                    else{

                        Olumsuz("Boş Bırakmayınız!");
                    }


                }
                else {

                    Olumsuz("6 Level ve Üzeri Olmanız Gerekli!"); //!Sınır Değiştir!

                }

            }
        });


        benzin_fiyat_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                benzin_miktar = benzin_fiyat_miktar.getText();

                if (MainActivity.seviye >= 18000){

                    if (!benzin_miktar.toString().trim().equals("")){
                        if(!MainActivity.SayiMi(benzin_miktar)){
                            Olumsuz("Geçerli Bir Sayı Giriniz!");
                            return;
                        }


                        // Range 8 to 20, base 21 and key "benzin_satis"; otherwise this listener
                        // follows the same steps as the other two.
                        if (Integer.valueOf(String.valueOf(benzin_miktar)) > 0){

                            //!Sınır Değiştir!
                            if(Integer.valueOf(String.valueOf(benzin_miktar)) >= 8 & Integer.valueOf(String.valueOf(benzin_miktar)) <= 20){

                                // A value such as 20 shows as "20.00 TL" and "100 LT".
                                MainActivity.benzin_satis = Integer.valueOf(String.valueOf(benzin_miktar));
                                benzin_satis_fiyati.setText(formatter_para.format(MainActivity.benzin_satis)+ " TL");


                                benzin_saatlik_satis.setText(formatter_miktar.format((21.0 - MainActivity.benzin_satis)*100.0) + " LT"); //!Sınır Değiştir!

                                Olumlu("Fiyat Değişti!");


                                editor.putString("benzin_satis", String.valueOf(MainActivity.benzin_satis));
                                editor.commit();
                                basarilisound.start();

                                benzin_fiyat_miktar.setText("");
                            }
                            else{

                                Olumsuz("8 ve 20 Arasında Değer Giriniz."); //!Sınır Değiştir!

                                benzin_fiyat_miktar.setText("");
                            }




                        }
                        else{

                            Olumsuz("0'dan Büyük Değer Giriniz!");

                            benzin_fiyat_miktar.setText("");
                        }



                    }
                    else{

                        Olumsuz("Boş Bırakmayınız!");
                    }


                }
                else {

                    Olumsuz("6 Level ve Üzeri Olmanız Gerekli!"); //!Sınır Değiştir!

                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player created in onCreate; after this it must not be started again.
        basarilisound.release();
    }



    //Özel Toastlar
    public void Olumlu(String denecek)
    {
        // Cancelling the previous toast first keeps rapid clicks from stacking messages.
        if (toast != null) {
            toast.cancel();
        }
        // makeText builds the toast, then a custom TextView replaces its view to give the olumlu
        // background, white text and a centered position.
        toast = Toast.makeText(getApplicationContext(), denecek, Toast.LENGTH_SHORT);
        TextView textView = new TextView(getApplicationContext());
        textView.setText(denecek);
        textView.setBackgroundResource(R.drawable.olumlu);
        textView.setTextColor(getResources().getColor(R.color.Beyaz));
        toast.setView(textView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Identical to Olumlu except for the olumsuz background; every refusal in the listeners goes
     * through here.
     */
    public void Olumsuz(String denecek)
    {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(getApplicationContext(), denecek, Toast.LENGTH_SHORT);
        TextView textView = new TextView(getApplicationContext());
        textView.setText(denecek);
        textView.setBackgroundResource(R.drawable.olumsuz);
        textView.setTextColor(getResources().getColor(R.color.Beyaz));
        toast.setView(textView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
