/*
 * Counts seconds on its own thread, sending the handler a key 1 message after each second and a
 * final key 2 message after time seconds. With time 2 the handler gets 1, 1, then 2 about two
 * seconds after start. With zero or negative time it gets only key 2, at once.
 */
package com.example.azizbek.tarihi_umumi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class TimeThread extends Thread{
    private int time;
    private Handler hand;

    public TimeThread(Handler h, int t){
        this.hand = h;
        this.time = t;
    }
    @Override
    public void run(){
        for (int i = 0; i < time; ++i){

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // An interrupt is logged and the count carries on, so it cuts short only that one
                // sleep.
                Log.e("Error", e.getMessage());
            }
            Bundle b = new Bundle();
            b.putInt("key", 1);
            Message msg = new Message();
            msg.setData(b);
            // Each message is new, and the handler delivers it on its own thread, not this one.
            hand.sendMessage(msg);
        }
        Bundle b = new Bundle();
        b.putInt("key", 2);
        Message msg = new Message();
        msg.setData(b);
        hand.sendMessage(msg);
    }
}
