// Stand-in for the Tencent IM SDK (com.tencent.imsdk.ext.group): a pending group request. The
// in-process service has no group requests, so none is ever created.
package com.tencent.imsdk.ext.group;

public class TIMGroupPendencyItem {
}
