// Stand-in for the Facebook Audience Network ad service (not rebuilt): a load error.
package com.facebook.ads;

public class AdError {
}
