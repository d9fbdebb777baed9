// Stand-in for the QQ SDK (sign-in), which no registry serves.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
}
