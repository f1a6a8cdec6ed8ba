// Stand-in for the Matisse image picker's image engine (GlideEngine): the plain picker list draws no thumbnails, so it holds nothing.
package com.zhihu.matisse.d.b;

public class a {
}
