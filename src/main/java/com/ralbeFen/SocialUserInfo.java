/*
 * Adds nothing to SocialLoginResult; it is only a distinct type for user-info results.
 */
package com.ralbeFen;

public class SocialUserInfo extends SocialLoginResult {
}
