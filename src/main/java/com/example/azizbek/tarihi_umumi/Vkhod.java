package com.example.azizbek.tarihi_umumi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

public class Vkhod extends AppCompatActivity {

    boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vkhod);

        // A Handler built with no arguments uses this thread's Looper, so handleMessage runs on
        // the UI thread. Only key 2 acts, and only while this splash is not destroyed (a rotated
        // one leaves it to its successor's timer); the key 1 ticks are ignored.
        Handler h = new Handler(){
            @Override
            public void handleMessage(Message msg){
                int k = msg.getData().getInt("key");
                if(k==2 && !destroyed){
                    Intent in = new Intent(getApplicationContext(), Mundarija.class);
                    startActivity(in);
                    // Finishing the splash means pressing back from Mundarija does not return
                    // here.
                    finish();
                }
            }
        };
        TimeThread t = new TimeThread(h, 2);
        t.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed, so the two-second splash cannot be left early.
        return;
    }
}
