/*
 * Declares no fields or methods of its own; it only names a type.
 */
package cn.kx.cocos.dollmachine.extension.platform.vo;

public class LoginVo {
}
