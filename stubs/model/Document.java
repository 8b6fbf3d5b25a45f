// Stand-in for an SDK's encodable document (not served here).
package model;

public class Document {
}
