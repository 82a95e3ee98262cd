/*
 * Collects a company name, resets the stored game state to its starting values and then hands over
 * to MainActivity. A click rejects blank input. Otherwise Oyunusifirla writes the starting values
 * to the default SharedPreferences, and a second edit adds the "sifirla" marker and the name with
 * a fixed suffix. Only after both commits is MainActivity started and this activity finished.
 * Olumlu and Olumsuz share one toast field, so a newer message replaces the older one.
 */
package com.lannelia.ticaretoyunupetrolyonet;

import android.content.Intent;
import android.content.SharedPreferences;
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

public class MerhabaActivity extends AppCompatActivity{
    EditText sirketismitext;
    Editable isim;
    Button baslabutton;
    SharedPreferences preferences;
    private Toast toast;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merhaba);
        // Up to API 24 the window goes fullscreen and hides the status bar. On later versions the
        // bar stays visible, and the window draws it in the app background colour, which needs
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and the translucent-status flag cleared.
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
        sirketismitext = findViewById(R.id.sirketismitext);

        baslabutton = findViewById(R.id.baslabutton);
        baslabutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isim = sirketismitext.getText();
                // Trimming makes input of only spaces count as empty, so "   " is refused while "
                // X " passes; the stored name below still uses the untrimmed text.
                if(isim.toString().trim().equals("")){
                    Olumsuz("Boş Bırakmayınız!");
                }
                else {
                    preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    SharedPreferences.Editor editor = preferences.edit();
                    // The reset commits first with its own editor, and this editor holds only two
                    // keys that the reset does not touch, so neither set overwrites the other.
                    // commit writes synchronously, so every value is stored before MainActivity
                    // starts.
                    Oyunusifirla();
                    editor.putInt("sifirla", 1);
                    // Concatenation converts the Editable with toString, so an input of "X" is
                    // stored as "X PETROLLERİ A.Ş.".
                    editor.putString("sirketadi", sirketismitext.getText()+" PETROLLERİ A.Ş.");
                    editor.commit();
                    Olumlu("Hoşgeldin Petrol Kralı!");
                    Intent start = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(start);
                    finish();
                }
            }
        });

    }

    /**
     * The empty body swallows the back key, so this screen is left only through a successful
     * click.
     */
    @Override
    public void onBackPressed() {
    }
    /**
     * Every value is stored as a String, numbers included, so readers must parse them back;
     * String.valueOf(1.5) gives "1.5" while String.valueOf(6) gives "6". Keys not written here
     * keep their existing values.
     */
    public void Oyunusifirla(){
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("money", String.valueOf(100000));
        editor.putString("seviye", String.valueOf(0));
        editor.putString("piyasafiyattimestamp", String.valueOf(0));
        editor.putString("reklamtime", String.valueOf(0));
        editor.putString("oyunparasi", String.valueOf(0));
        editor.putString("kredipara", String.valueOf(0));
        editor.putString("kredizaman", String.valueOf(0));
        editor.putString("petrol_depo", String.valueOf(1000));
        editor.putString("dizel_depo", String.valueOf(500));
        editor.putString("benzin_depo", String.valueOf(500));
        editor.putString("altin_depo", String.valueOf(100));
        editor.putString("petrol_fiyat", String.valueOf(1.5));
        editor.putString("dizel_fiyat", String.valueOf(6));
        editor.putString("benzin_fiyat", String.valueOf(7));
        editor.putString("altin_fiyat", String.valueOf(450));
        editor.putString("piyasa_say", String.valueOf(0));
        editor.putString("piyasa_petrol_durum", String.valueOf(2));
        editor.putString("piyasa_dizel_durum", String.valueOf(1));
        editor.putString("piyasa_benzin_durum", String.valueOf(1));
        editor.putString("piyasa_altin_durum", String.valueOf(2));
        editor.putString("petrol_uretim", String.valueOf(1));
        editor.putString("petrol_depo_sinir", String.valueOf(10000));
        editor.putString("dizel_depo_sinir", String.valueOf(10000));
        editor.putString("benzin_depo_sinir", String.valueOf(10000));
        editor.putString("petrol_satis", String.valueOf(0));
        editor.putString("dizel_satis", String.valueOf(0));
        editor.putString("benzin_satis", String.valueOf(0));
        editor.commit();
    }
    /**
     * Cancelling the previous toast keeps rapid messages from queuing. The default view is
     * replaced by a plain TextView on the olumlu background, shown centred.
     */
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
    /**
     * Same as Olumlu except for the olumsuz background drawable.
     */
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
}
