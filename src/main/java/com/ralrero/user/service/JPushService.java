/*
 * Empty subclass of the push SDK's JCommonService that adds no behaviour of its own.
 */
package com.ralrero.user.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
