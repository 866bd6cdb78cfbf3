#!/usr/bin/env bash
# Makes the TLS key of the back-end stand-in (stubs/backend) at build time: a self-signed certificate for every
# host name in build/hosts (target/backend/server.p12) and a trust store holding it (target/backend/trust.p12),
# which the test JVM is told to trust (surefire argLine).
set -euo pipefail
out="$1/backend"
root="$(cd "$(dirname "$0")/../.." && pwd)"
hosts="$root/build/hosts"
[ -f "$out/server.p12" ] && [ "$out/server.p12" -nt "$hosts" ] && exit 0
rm -rf "$out"; mkdir -p "$out"
san=$(grep -v '^#' "$hosts" | tr -s ' \t' '\n' | grep -v '^127\.' | grep . | sort -u | sed 's/^/dns:/' | paste -sd, -)
keytool -genkeypair -keystore "$out/server.p12" -storetype PKCS12 -storepass changeit -alias backend -keyalg RSA -keysize 2048 \
  -validity 3650 -dname "CN=backend stand-in" -ext "san=$san,ip:127.0.0.1" >/dev/null 2>&1
keytool -exportcert -rfc -keystore "$out/server.p12" -storepass changeit -alias backend -file "$out/server.crt" >/dev/null 2>&1
keytool -importcert -noprompt -keystore "$out/trust.p12" -storetype PKCS12 -storepass changeit -alias backend -file "$out/server.crt" >/dev/null 2>&1
