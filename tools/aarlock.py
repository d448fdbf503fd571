#!/usr/bin/env python3
"""Resolve AndroidX/Material AAR graphs the way Gradle does (type-less edges, highest
version wins, [x,x] ranges) and print a flat <dependency> list for pom.xml.
Usage: aarlock.py g:a:v ... > deps.xml   (POMs are fetched into ~/.m2 with mvn)"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
M2 = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
NS = '{http://maven.apache.org/POM/4.0.0}'
def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r'[.\-]', v)]
def pom_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')
def fetch(gavs):
    missing = sorted({x for x in gavs if not os.path.exists(pom_path(*x))})
    if not missing: return
    subprocess.run(['xargs', '-P', '6', '-I{}', 'mvn', '-B', '-q', 'dependency:get', '-Dtransitive=false', '-Dartifact={}'],
                   input='\n'.join(f'{g}:{a}:{v}:pom' for g, a, v in missing), text=True, stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    for x in missing:
        if not os.path.exists(pom_path(*x)): sys.exit('not served: ' + ':'.join(x))
def parse(g, a, v):
    root = ET.parse(pom_path(g, a, v)).getroot()
    t = lambda e, n: (e.findtext(NS + n) or '').strip()
    props = {'project.version': v, 'project.groupId': g}
    pe = root.find(NS + 'properties')
    if pe is not None:
        for p in pe: props[p.tag.replace(NS, '')] = (p.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
    deps = []
    for d in root.findall(f'{NS}dependencies/{NS}dependency'):
        if t(d, 'scope') in ('test', 'provided', 'system') or t(d, 'optional') == 'true': continue
        ver = sub(t(d, 'version'))
        m = re.fullmatch(r'\[([^,\]]+)(,\s*\1)?\]', ver) or re.fullmatch(r'\[([^,]+),\)', ver)
        if m: ver = m.group(1)
        deps.append((sub(t(d, 'groupId')), t(d, 'artifactId'), ver))
    return t(root, 'packaging') or 'jar', deps
def main(roots):
    chosen, packaging, todo = {}, {}, [tuple(r.split(':')) for r in roots]
    pins = {(g, a): v for g, a, v in todo}   # versions named on the command line win (like Gradle 'strictly')
    while todo:
        todo = [(g, a, pins.get((g, a), v)) for g, a, v in todo]
        best = {}
        for g, a, v in todo:
            if (g, a) not in best or vkey(v) > vkey(best[(g, a)]): best[(g, a)] = v
        todo = [(g, a, v) for (g, a), v in best.items() if (g, a) not in chosen or vkey(v) > vkey(chosen[(g, a)])]
        fetch(todo)
        nxt = []
        for g, a, v in todo:
            chosen[(g, a)] = v
            pk, deps = parse(g, a, v)
            packaging[(g, a)] = pk
            # jar libraries keep Maven's own transitive resolution; only AAR graphs are walked here
            if pk == 'aar':
                # androidx.databinding's runtime AARs are not served: stubs/ stands in for them
                nxt += [d for d in deps if d[2] and '${' not in d[2] and d[0] != 'androidx.databinding']
        todo = nxt
    for (g, a), v in sorted(chosen.items()):
        if g in ('org.jetbrains.kotlin', 'org.jetbrains.kotlinx', 'com.google.code.gson'):
            continue   # pinned in pom.xml
        pk = packaging[(g, a)]
        if pk == 'aar':
            print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type>'
                  '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
        else:
            print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version></dependency>')
main(sys.argv[1:])
