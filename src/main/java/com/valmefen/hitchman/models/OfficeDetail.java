package com.valmefen.hitchman.models;

import java.io.Serializable;

/**
 * Only a type name: User holds one and ParseContent returns one (always null). No member is used.
 */
public class OfficeDetail implements Serializable {
}
