// Stand-in for the Matisse image picker's Glide image engine: the plain picker list draws no thumbnails, so it holds nothing.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
