package net.minecraft;

/** Stand-in for Minecraft's ParticleType: one that takes parameters, such as dust, is only this. */
public class class_2396 {}
