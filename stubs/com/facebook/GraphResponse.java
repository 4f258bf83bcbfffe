// Stand-in for the Facebook Android SDK: the response that comes with a GraphRequest's answer.
package com.facebook;

public class GraphResponse {
}
