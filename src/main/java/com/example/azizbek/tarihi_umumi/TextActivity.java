/*
 * Shows the body text passed in the TEXT extra, with an up arrow in the action bar and a banner ad
 * loaded beneath. It expects to be started with that extra, as Mundarija does when a row is
 * tapped.
 */
package com.example.azizbek.tarihi_umumi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class TextActivity extends AppCompatActivity {
    TextView textView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);

        textView = findViewById(R.id.text__my);

        String s = getIntent().getExtras().getString("TEXT");
        textView.setText(s);
        // getSupportActionBar needs the activity's theme to provide an action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The text is already set before the ad request goes out, so showing it does not wait on
        // the ad.
        mAdView.loadAd(adRequest);


    }
}
