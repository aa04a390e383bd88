// Stand-in for the AdMob SDK's Ad: the type an AdListener is told about. The project calls
// nothing on it; AdView is the only Ad.
package com.google.ads;

public interface Ad {
}
