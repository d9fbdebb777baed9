// Stand-in for the UC game SDK (sign-in, billing), which no registry serves.
package cn.uc.gamesdk.open;

public enum UCOrientation {
    PORTRAIT
}
