package com.evvelix.fm;

public final class R {
}
