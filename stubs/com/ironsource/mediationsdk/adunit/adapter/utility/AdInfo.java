// Stand-in for the IronSource SDK (com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo): details of a shown ad (none here).
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
