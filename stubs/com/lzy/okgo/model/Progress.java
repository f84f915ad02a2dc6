// Stand-in for OkGo's Progress (com.lzy.okgo.model): the progress of a transfer. The app only passes
// it along, so it holds nothing yet.
package com.lzy.okgo.model;

public class Progress {
}
