// Stand-in for the ad service SDK's AdRequest, which no registry here serves: a request with
// default settings that carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
