// Stand-in for the UC game SDK (sign-in, billing), which no registry serves.
package cn.uc.gamesdk.param;

import java.util.HashMap;

public class SDKParams extends HashMap<String, Object> {
}
