// Stand-in for the Graph API response passed alongside the answer; nothing in it is read.
package com.facebook;

public class GraphResponse {}
