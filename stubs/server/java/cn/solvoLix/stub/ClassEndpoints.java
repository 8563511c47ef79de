// Stand-in for the app's server: placeholder.
package cn.solvoLix.stub;
final class ClassEndpoints { static void register(StubServer s) { } }
