// Stand-in for Facebook Login's error type.
package com.facebook;

public class FacebookException extends RuntimeException {}
