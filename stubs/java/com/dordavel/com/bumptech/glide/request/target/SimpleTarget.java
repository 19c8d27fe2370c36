// Stands in for the Glide 3 copy bundled under com.dordavel.com.bumptech.glide (served by no registry):
// a target that only needs the loaded resource.
package com.dordavel.com.bumptech.glide.request.target;

public abstract class SimpleTarget<Z> implements Target<Z> {
}
