/*
 * Declares an empty class with no fields or methods.
 */
package net.drarevia.yamaxanadu.client;

public class CompositeRenderType {}
