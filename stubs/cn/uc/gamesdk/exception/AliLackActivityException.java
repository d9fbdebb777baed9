// Stand-in for the UC game SDK (sign-in, billing), which no registry serves.
package cn.uc.gamesdk.exception;

public class AliLackActivityException extends Exception {
}
