package cn.kx.cocos.dollmachine.extension.platform;

/** Receives each SDK result as a JSON string with an integer "status". */
public interface IKXResultObserver {
    void startsResult(String json);

    void loginResult(String json);

    void payResult(String json);

    void quitResult(String json);
}
