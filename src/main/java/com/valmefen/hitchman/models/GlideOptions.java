package com.valmefen.hitchman.models;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type that GlideRequests stores. It adds nothing to RequestOptions; GlideRequests
 * copies plain RequestOptions into one with apply().
 */
final class GlideOptions extends RequestOptions implements Cloneable {
}
