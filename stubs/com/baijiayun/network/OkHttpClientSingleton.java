// Stand-in for the SDK's HTTP client holder (outside code): the code a successful answer carries.
package com.baijiayun.network;

public class OkHttpClientSingleton {
    public static int CODE_SUCCESS = 1;
}
